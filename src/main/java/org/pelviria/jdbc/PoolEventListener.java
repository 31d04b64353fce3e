/*
 * Connects JDBC connection events to a pool: a closed handle frees its pooled connection, and an
 * error discards and closes it.
 */
package org.pelviria.jdbc;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

public class PoolEventListener implements ConnectionEventListener {

    private Pool pool;

    public PoolEventListener(Pool pool) {
        this.pool = pool;
    }
    public void connectionClosed(ConnectionEvent event) {
        // The event source must be the PooledConnection.
        pool.free((PooledConnection) event.getSource());
    }

    public void connectionErrorOccurred(ConnectionEvent event) {
        pool.discard((PooledConnection) event.getSource());
    }
}
