/*
 * Pool whose connections come from an XADataSource: open asks it for an XAConnection, casts the
 * result to XaConnection and sets this pool on it.
 */
package org.pelviria.jdbc.xa;

import java.sql.SQLException;

import javax.sql.PooledConnection;
import javax.sql.XADataSource;

import org.pelviria.jdbc.JdbcDesc;
import org.pelviria.jdbc.LocalPool;

/**
 * A pool of XA connections: the same pooling as LocalPool, over an XADataSource.
 */
public class XaPool extends LocalPool{
	
	private int minSize;
	private int maxSize;
	private int timeout;
	private JdbcDesc desc;
	private XADataSource dataSource;	
	
	public XaPool(JdbcDesc desc,XADataSource dataSource){
		super(desc,null);
		this.dataSource=dataSource;
	}

	protected PooledConnection open(String user,String password) throws SQLException{
		// Throws ClassCastException if the data source returns any other XAConnection type.
		XaConnection con=(XaConnection)dataSource.getXAConnection(user,password);
		con.setPool(this);
		return con;
	}
	
}
