/*
 * Wraps one physical Connection as an XAConnection. Each getConnection call builds a new
 * JdbcConnection over that same physical connection, passing it the pool from setPool and this
 * object, so setPool must run first or the handle gets a null pool. Connection listeners are kept
 * in a list, and duplicates are ignored.
 */
package org.pelviria.jdbc.xa;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;
import javax.sql.XAConnection;
import javax.transaction.xa.XAResource;

import org.pelviria.jdbc.JdbcConnection;
import org.pelviria.jdbc.Pool;

public class XaConnection implements XAConnection{
	
	private Pool pool;
	private List listeners;
	private Connection physicalCon;
	
	public XaConnection(Connection physicalCon){
		this.physicalCon=physicalCon;
		this.listeners=new ArrayList();
	}

	public void setPool(Pool pool){
		this.pool=pool;
	}
	
	public Connection getConnection() throws SQLException {
		return new JdbcConnection(pool,physicalCon,this);
	}

	public void close() throws SQLException {
		// Closes the shared physical connection, which every handle from getConnection also uses.
		this.physicalCon.close();
	}

	public void addConnectionEventListener(ConnectionEventListener listener) {
		if(!this.listeners.contains(listener)){
			this.listeners.add(listener);
		}
	}

	public void removeConnectionEventListener(ConnectionEventListener listener) {
		if(this.listeners.contains(listener)){
			this.listeners.remove(listener);
		}
	}

	public XAResource getXAResource() throws SQLException {
		return null;
	}
	

	// statements are not pooled, so statement events never occur
	public void addStatementEventListener(StatementEventListener listener) {
	}

	public void removeStatementEventListener(StatementEventListener listener) {
	}
}
