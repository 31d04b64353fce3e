/*
 * Final AdminDiscriminator subtype with no added behavior, installed by CoreService.init.
 */
package org.pelviria.core;

import org.pelviria.admin.AdminDiscriminator;

public final class CoreDiscriminator extends AdminDiscriminator{

}
