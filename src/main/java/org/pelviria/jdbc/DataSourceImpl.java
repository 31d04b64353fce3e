/*
 * Hands out JDBC connections from a named pool and is the object bound in JNDI. Each connection
 * request goes through getPool, then the pool's get, then a new logical handle from the pooled
 * connection.
 */
package org.pelviria.jdbc;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * Passed by value through the naming service: a copy finds the pool by its name in PoolManager.
 */
public class DataSourceImpl implements DataSource, Serializable {
    /**
     * Transient, so a serialized copy arrives with null here, and getPool fills it from
     * PoolManager on first use.
     */
    private transient Pool pool;
    private String poolName;

    public DataSourceImpl(Pool pool, String poolName) {
        this.pool = pool;
        this.poolName = poolName;
    }

    /**
     * Resolves and caches the pool. JdbcAssistant registers the pool name only after the JNDI
     * bind, so until then a lookup by a copy fails with SQLException.
     */
    private Pool getPool() throws SQLException {
        if (pool == null) {
            pool = PoolManager.getInstance().getPool(poolName);
        }
        if (pool == null) {
            throw new SQLException("pool:[" + poolName + "] is not in this JVM");
        }
        return pool;
    }

    public Connection getConnection() throws SQLException {
        // Each call takes a pooled connection and returns a fresh logical handle over it.
        return getPool().get().getConnection();
    }

    public Connection getConnection(String username, String password) throws SQLException {
        // The credentials go to the pool; LocalPool reuses a free connection opened for the same
        // user name before it opens a new one.
        return getPool().get(username, password).getConnection();
    }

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

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("no parent logger");
    }

    public Object unwrap(Class iface) throws SQLException {
        if (iface.isInstance(this)) {
            return this;
        }
        throw new SQLException("not a wrapper for " + iface);
    }

    public boolean isWrapperFor(Class iface) throws SQLException {
        return iface.isInstance(this);
    }
}
