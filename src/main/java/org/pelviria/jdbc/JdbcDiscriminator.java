package org.pelviria.jdbc;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeSourceDiscriminator;
import org.pelviria.service.Source;

/**
 * JDBC source discriminator
 */

public class JdbcDiscriminator implements J2eeSourceDiscriminator {

    /**
     * Always false, so no source or component is recognised as JDBC.
     */
    public boolean identify(Source source) {
        return false;
    }

    public boolean identify(J2eeComponent component) {
        return false;
    }
}
