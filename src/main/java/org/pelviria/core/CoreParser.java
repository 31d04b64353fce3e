/*
 * Final AdminParser subtype with no added behavior, installed by CoreService.init.
 */
package org.pelviria.core;

import org.pelviria.admin.AdminParser;

public final class CoreParser extends AdminParser{

}
