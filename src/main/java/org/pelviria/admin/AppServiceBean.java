/*
 * A Bean subtype with no state or behavior of its own.
 */
package org.pelviria.admin;

import org.pelviria.bean.Bean;


public class AppServiceBean extends Bean {

    public AppServiceBean() {
    }

}
