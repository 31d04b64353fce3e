/*
 * Decides whether a deployment source or component belongs to the JDBC service.
 */
package org.pelviria.jdbc;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.J2eeSourceDiscriminator;
import org.pelviria.service.Source;
import org.pelviria.sysUtil.FileTypeIdentifier;

/**
 * JDBC source discriminator
 */

public class JdbcDiscriminator implements J2eeSourceDiscriminator {

    /**
     * A data source source is a .properties file that names a jndiName.
     */
    public boolean identify(Source source) {
        // Accepts only a J2eeSource whose file FileTypeIdentifier reports as a property file; the
        // file is read in full here and then again by JdbcParser.resolve.
        if (source instanceof J2eeSource && FileTypeIdentifier.isPropertyFile(((J2eeSource) source).getSourceFile())) {
            try {
                return JdbcParser.load(source).getProperty("jndiName") != null;
            } catch (Exception e) {
                // A read failure is printed and the source is rejected.
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean identify(J2eeComponent component) {
        return component instanceof JdbcComponent;
    }
}
