/*
 * The contract that DataSourceImpl, JdbcConnection and PoolEventListener use: get hands out a
 * pooled connection, free returns it, discard drops and closes it, and close shuts the pool down.
 */
package org.pelviria.jdbc;

import java.sql.SQLException;
import java.util.List;

import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

public interface Pool {
    PooledConnection  get() throws SQLException;
    
    PooledConnection  get(String username,String password) throws SQLException;
    
    void              free(PooledConnection con);
    
    void              discard(PooledConnection con);
    
    /**
     * The listeners to notify when a handle over con is closed.
     */
    List              getListeners(PooledConnection con);
    
    void              addConnectionEventListener(PooledConnection con,ConnectionEventListener listener);
    
    void              removeConnectionEventListener(PooledConnection con,ConnectionEventListener listener);

    Status            getStatus(PooledConnection con);

    void              close();
}
