/*
 * Final AdminAssistant subtype; CoreService gives it the shared service container.
 */
package org.pelviria.core;

import org.pelviria.admin.AdminAssistant;

public final class CoreAssistant extends AdminAssistant{

}
