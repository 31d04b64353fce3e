/*
 * Final AppServiceContainer subtype that CoreService creates and shares with its assistant.
 */
package org.pelviria.core;

import org.pelviria.admin.AppServiceContainer;

public final class ControlServiceContainer extends AppServiceContainer{
	
}
