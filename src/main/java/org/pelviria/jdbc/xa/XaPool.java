package org.pelviria.jdbc.xa;

import java.util.List;

import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.XADataSource;

import org.pelviria.jdbc.JdbcDesc;
import org.pelviria.jdbc.Pool;
import org.pelviria.jdbc.Status;

/**
 * Every lookup returns null and every mutator does nothing, so callers must handle null
 * connections and status.
 */
public class XaPool implements Pool{
	
	private int minSize;
	private int maxSize;
	private int timeout;
	private JdbcDesc desc;
	private XADataSource dataSource;	
	
	public XaPool(){
		
	}

	public PooledConnection get(){
		return null;
	}

	public PooledConnection get(String user,String password){
		return null;
	}
	
	public void free(PooledConnection con){
		
	}

	public void discard(PooledConnection con){
		
	}
	
	/**
	 * Returns null, not an empty list, for any connection.
	 */
	public List getListeners(PooledConnection con){
		return null;
	}

	public void addConnectionEventListener(PooledConnection con, ConnectionEventListener listener){
		
	}

	public void removeConnectionEventListener(PooledConnection con, ConnectionEventListener listener){
		
	}

	public Status getStatus(PooledConnection con){
		return null;
	}
	
}
