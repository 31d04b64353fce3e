/*
 * Makes pooled connections for local pools, each wrapping a new DriverManager connection to one
 * URL.
 */
package org.pelviria.jdbc;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

public class LocalConnectionPoolDataSource implements ConnectionPoolDataSource {
    private String url;
    private String username;
    private String password;
    private String name;

    /**
     * The stored credentials are the defaults, used whenever the requested user name equals the
     * configured one.
     */
    public LocalConnectionPoolDataSource(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    public PooledConnection getPooledConnection() throws SQLException {
        return new LocalPooledConnection(createConnection(username,password));
    }

    public PooledConnection getPooledConnection(String user, String password) throws SQLException {
       // For the configured user, the given password is ignored and the stored one is used; for
       // any other user, the given pair opens the connection. user must not be null.
       if(!user.equals(username)) {
           return new LocalPooledConnection(createConnection(user,password));
       } else {
           return getPooledConnection();
       }
    }

    /**
     * The log writer and login timeout are not kept: the getter returns null, the setter ignores
     * its argument, and the timeout reads 0.
     */
    public PrintWriter getLogWriter() throws SQLException {
        return null;
    }

    public void setLogWriter(PrintWriter out) throws SQLException {

    }

    public void setLoginTimeout(int seconds) throws SQLException {

    }

    public int getLoginTimeout() throws SQLException {
        return 0;
    }
    
    private Connection createConnection(String user,String password) throws SQLException {
        // The driver must already be registered, which PoolFactory.loadDriver arranges by loading
        // the desc's driverClass.
        return DriverManager.getConnection(url,user,password);
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("no parent logger");
    }
}
