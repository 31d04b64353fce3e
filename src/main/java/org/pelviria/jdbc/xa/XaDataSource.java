/*
 * Each getXAConnection call opens a new DriverManager connection to the stored url and wraps it in
 * an XaConnection that has no pool yet. Log writer and login timeout are not kept: the setters
 * ignore their argument, and the getters return null and 0.
 */
package org.pelviria.jdbc.xa;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.XAConnection;
import javax.sql.XADataSource;

/**
 * Opens XA connections to one url, with the user and password given when it is made.
 */
public class XaDataSource implements XADataSource{
	
	private String url;
	private String user;
	private String password;
	private String description;

	public XaDataSource(String url, String user, String password){
		this.url=url;
		this.user=user;
		this.password=password;
	}

	public XAConnection getXAConnection() throws SQLException {
		Connection con=connect(this.user,this.password);
		return new XaConnection(con);
	}

	public XAConnection getXAConnection(String user, String password) throws SQLException {
		// Only a different user connects with the given password; the same user falls through to
		// the stored credentials. For stored user app with password s1, a call with (app, x)
		// connects using s1. A null user throws NullPointerException.
		if(!user.equals(this.user)){
			Connection con=connect(user,password);
			return new XaConnection(con);			
		}else{
			return getXAConnection();
		}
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

	private Connection connect(String user, String password)throws SQLException{
		return DriverManager.getConnection(this.url,user,password);		
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("no parent logger");
	}
}
