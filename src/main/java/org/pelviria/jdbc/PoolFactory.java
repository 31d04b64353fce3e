package org.pelviria.jdbc;

import org.pelviria.jdbc.xa.XaPool;

public class PoolFactory {
    
    public static Pool create(JdbcDesc desc) {
        // Type matching ignores case, so "local" and "LOCAL" both give a local pool.
        if ("Local".equalsIgnoreCase(desc.getType())) {
            return createLocalPool(desc);
        } else {
            if ("XA".equalsIgnoreCase(desc.getType())) {
                return createXaPool(desc);
            } else {
                return null;
            }
        }
    }

    private static LocalPool createLocalPool(JdbcDesc desc) {
        // The description is not applied; sizes and connection settings stay at defaults.
        LocalPool pool = new LocalPool();
        return pool;
    }

    private static XaPool createXaPool(JdbcDesc desc) {
        XaPool pool = new XaPool();
        return pool;
    }
}
