/*
 * Builds the pool for a JdbcDesc, choosing a local or an XA pool by its type, and loads the JDBC
 * driver first.
 */
package org.pelviria.jdbc;

import org.pelviria.jdbc.xa.XaDataSource;
import org.pelviria.jdbc.xa.XaPool;
import org.pelviria.storage.SystemClassLoaderStorer;

public class PoolFactory {
    
    public static Pool create(JdbcDesc desc) {
        if ("Local".equalsIgnoreCase(desc.getType())) {
            return createLocalPool(desc);
        } else {
            if ("XA".equalsIgnoreCase(desc.getType())) {
                return createXaPool(desc);
            } else {
                // Any other type, null included, yields null.
                return null;
            }
        }
    }

    private static LocalPool createLocalPool(JdbcDesc desc) {
        loadDriver(desc);
        // Local pools connect through DriverManager with the desc's URL and default credentials.
        return new LocalPool(desc, new LocalConnectionPoolDataSource(desc.getUrl(), desc.getUsername(), desc.getPassword()));
    }

    private static XaPool createXaPool(JdbcDesc desc) {
        loadDriver(desc);
        return new XaPool(desc, new XaDataSource(desc.getUrl(), desc.getUsername(), desc.getPassword()));
    }

    // through the loader that holds the jars of server/lib
    private static void loadDriver(JdbcDesc desc) {
        try {
            if (desc.getDriverClass() != null) {
                Class.forName(desc.getDriverClass(), true, SystemClassLoaderStorer.systemClassLoader);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
