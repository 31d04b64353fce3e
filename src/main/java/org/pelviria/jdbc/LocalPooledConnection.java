/*
 * Wraps one physical driver connection and hands out JdbcConnection handles over it. setPool must
 * run before getConnection, because each handle needs the pool to report its close; LocalPool.open
 * does this right after creating the connection.
 */
package org.pelviria.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEventListener;

public class LocalPooledConnection implements PooledConnection {
    /**
     * Listeners added here are kept apart from the pool's registry, and JdbcConnection.close
     * notifies the registry.
     */
    private List listeners;
    private Connection physicalConnection;
    private Pool pool;
    
    public LocalPooledConnection(Connection physicalCon) {
     this.physicalConnection = physicalCon;
     listeners = new ArrayList();
    }

    public void setPool(Pool pool) {
       this.pool = pool;
    }

    public Connection getConnection() throws SQLException {
        // Every call creates a new handle, and all the handles share the same physical connection.
        return new JdbcConnection(pool,physicalConnection,this);
    }

    /**
     * Closes the driver connection itself; LocalPool.discard calls this.
     */
    public void close() throws SQLException {
        physicalConnection.close();
    }

    public void addConnectionEventListener(ConnectionEventListener listener) {
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConnectionEventListener(ConnectionEventListener listener) {
       if(listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    // statements are not pooled, so statement events never occur
    public void addStatementEventListener(StatementEventListener listener) {
    }

    public void removeStatementEventListener(StatementEventListener listener) {
    }
}
