package org.pelviria.jdbc;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;

public class PoolEventListener implements ConnectionEventListener {

    private Pool pool;

    public PoolEventListener(Pool pool) {
        this.pool = pool;
    }
    public void connectionClosed(ConnectionEvent event) {
    }

    public void connectionErrorOccurred(ConnectionEvent event) {

    }
}
