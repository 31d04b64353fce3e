/*
 * A logical connection handle that forwards every JDBC call except close to one physical
 * connection. LocalPooledConnection.getConnection creates a new handle for each request, and all
 * of them share the same physical connection. close closes nothing itself: it fires a
 * connection-closed event at the listeners the pool keeps for the owning pooled connection, and
 * PoolEventListener then returns that pooled connection to the pool's free set. Statements,
 * transactions and session settings all live on the physical connection, so they outlast the
 * handle.
 */
package org.pelviria.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

public class JdbcConnection implements Connection {
    /**
     * Gives close access to the pool's listener registry, and close is the only place it is read.
     */
    private Pool pool;
    /**
     * The driver connection that all other methods forward to; every handle from the same pooled
     * connection shares it.
     */
    private Connection physicalConnection;
    /**
     * The pooled connection named as the event source; close sets it to null, and that is what
     * makes a later close return at once.
     */
    private PooledConnection pooledCon;

    /**
     * LocalPooledConnection passes its own physical connection and itself, so events name the
     * pooled connection that owns this handle's driver connection.
     */
    public JdbcConnection(Pool pool,Connection physicalCon, PooledConnection pooledCon) {
        this.pool               = pool;
        this.pooledCon          = pooledCon;
        this.physicalConnection = physicalCon;
    }

    /**
     * Statements come straight from the driver, so neither the handle nor the pool tracks or
     * closes them when the handle is closed.
     */
    public Statement createStatement() throws SQLException {
         return physicalConnection.createStatement();
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return physicalConnection.prepareStatement(sql);
    }

    public CallableStatement prepareCall(String sql) throws SQLException {
        return  physicalConnection.prepareCall(sql);
    }

    public String nativeSQL(String sql) throws SQLException {
        return  physicalConnection.nativeSQL(sql);
    }

    /**
     * Auto-commit and the other session settings below are set on the physical connection. close
     * does not reset them, so a later handle over the same pooled connection starts with them.
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException {
         physicalConnection.setAutoCommit(autoCommit);
    }

    public boolean getAutoCommit() throws SQLException {
        return physicalConnection.getAutoCommit();
    }

    /**
     * close neither commits nor rolls back, so work left open with auto-commit off stays pending
     * on the physical connection for its next user.
     */
    public void commit() throws SQLException {
         physicalConnection.commit();
    }

    public void rollback() throws SQLException {
        physicalConnection.rollback();
    }

    /**
     * Close leaves the physical connection open and tells the pool's listeners through a closed
     * event on the owning pooled connection, once: a second close does nothing. A null listener
     * list from the pool throws NullPointerException.
     */
    public void close() throws SQLException {
        if (pooledCon == null) {
            return;
        }
        // LocalPool returns a copy of its list, or an empty list when none is registered, so
        // listeners may change the registry during the loop.
        List list = pool.getListeners(pooledCon);
        // The event source is the pooled connection, which PoolEventListener casts back to
        // PooledConnection in order to free it.
        ConnectionEvent event = new ConnectionEvent(pooledCon);
        for (int i = 0; i < list.size() ; i ++) {
            ConnectionEventListener listener = (ConnectionEventListener) list.get(i);
            listener.connectionClosed(event);
        }
        pooledCon = null;
    }

    /**
     * Reports the physical connection's state, and close on this handle leaves that connection
     * open, so it still returns false after close.
     */
    public boolean isClosed() throws SQLException {
        return physicalConnection.isClosed();
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        return physicalConnection.getMetaData();
    }

    public void setReadOnly(boolean readOnly) throws SQLException {
         physicalConnection.setReadOnly(readOnly);
    }

    public boolean isReadOnly() throws SQLException {
     return physicalConnection.isReadOnly();
    }

    public void setCatalog(String catalog) throws SQLException {
      physicalConnection.setCatalog(catalog);
    }

    public String getCatalog() throws SQLException {
       return physicalConnection.getCatalog();
    }

    public void setTransactionIsolation(int level) throws SQLException {
    	physicalConnection.setTransactionIsolation(level);
    }

    public int getTransactionIsolation() throws SQLException {
       return physicalConnection.getTransactionIsolation();
    }

    public SQLWarning getWarnings() throws SQLException {
        return physicalConnection.getWarnings();
    }

    public void clearWarnings() throws SQLException {
       physicalConnection.clearWarnings();
    }

    /**
     * The overloads with result-set type, concurrency and holdability pass their int constants to
     * the driver unchecked; the driver either fails or downgrades a combination it does not
     * support.
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
      return physicalConnection.createStatement(resultSetType,resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
       return physicalConnection.prepareStatement(sql,resultSetType,resultSetConcurrency);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
         return physicalConnection.prepareCall(sql,resultSetType,resultSetConcurrency);
    }

    public Map getTypeMap() throws SQLException {
        return physicalConnection.getTypeMap();
    }

    public void setTypeMap(Map map) throws SQLException {
     physicalConnection.setTypeMap(map);
    }

    public void setHoldability(int holdability) throws SQLException {
         physicalConnection.setHoldability(holdability);
    }

    public int getHoldability() throws SQLException {
       return physicalConnection.getHoldability();
    }

    /**
     * Savepoints belong to the physical connection's transaction, like commit and rollback.
     */
    public Savepoint setSavepoint() throws SQLException {
        return physicalConnection.setSavepoint();
    }

    public Savepoint setSavepoint(String name) throws SQLException {
       return physicalConnection.setSavepoint(name);
    }

    public void rollback(Savepoint savepoint) throws SQLException {
       physicalConnection.rollback(savepoint);
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
    	physicalConnection.releaseSavepoint(savepoint);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
       return physicalConnection.createStatement(resultSetType,resultSetConcurrency,resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
       return physicalConnection.prepareStatement(sql,resultSetType,resultSetConcurrency,resultSetHoldability);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
       return physicalConnection.prepareCall(sql,resultSetType,resultSetConcurrency,resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return physicalConnection.prepareStatement(sql,autoGeneratedKeys);
    }

    public PreparedStatement prepareStatement(String sql, int columnIndexes[]) throws SQLException {
        return physicalConnection.prepareStatement(sql,columnIndexes);
    }

    public PreparedStatement prepareStatement(String sql, String columnNames[]) throws SQLException {
        return physicalConnection.prepareStatement(sql,columnNames);
    }

    public Clob createClob() throws SQLException {
        return physicalConnection.createClob();
    }

    public Blob createBlob() throws SQLException {
        return physicalConnection.createBlob();
    }

    public NClob createNClob() throws SQLException {
        return physicalConnection.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException {
        return physicalConnection.createSQLXML();
    }

    /**
     * The check runs on the physical connection; under JDBC a timeout of zero means no limit, and
     * a negative one throws SQLException.
     */
    public boolean isValid(int timeout) throws SQLException {
        return physicalConnection.isValid(timeout);
    }

    /**
     * Client-info failures surface unchanged as the driver's SQLClientInfoException.
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        physicalConnection.setClientInfo(name,value);
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        physicalConnection.setClientInfo(properties);
    }

    public String getClientInfo(String name) throws SQLException {
        return physicalConnection.getClientInfo(name);
    }

    public Properties getClientInfo() throws SQLException {
        return physicalConnection.getClientInfo();
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return physicalConnection.createArrayOf(typeName,elements);
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return physicalConnection.createStruct(typeName,attributes);
    }

    public void setSchema(String schema) throws SQLException {
        physicalConnection.setSchema(schema);
    }

    public String getSchema() throws SQLException {
        return physicalConnection.getSchema();
    }

    /**
     * abort goes straight to the driver and sends no event to the pool's listeners.
     */
    public void abort(Executor executor) throws SQLException {
        physicalConnection.abort(executor);
    }

    /**
     * The network timeout is in milliseconds and applies to the physical connection, so it carries
     * over to later handles.
     */
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        physicalConnection.setNetworkTimeout(executor,milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        return physicalConnection.getNetworkTimeout();
    }

    /**
     * Both wrapper methods ask the driver connection, so they reflect the driver's types and not
     * JdbcConnection.
     */
    public Object unwrap(Class iface) throws SQLException {
        return physicalConnection.unwrap(iface);
    }

    public boolean isWrapperFor(Class iface) throws SQLException {
        return physicalConnection.isWrapperFor(iface);
    }
}
