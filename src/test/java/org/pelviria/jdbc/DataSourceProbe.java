/*
 * On startup, polls JNDI from a background thread until jdbc/probe is bound. It then creates a
 * table, inserts 7, reads it back and prints one line giving the value and whether a second
 * connection wrapped the same physical connection. JdbcServiceTest waits for that line, and any
 * exception is printed instead.
 */
package org.pelviria.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.sql.DataSource;

import org.pelviria.jmservice.J2eeService;

/**
 * An application service that waits for jdbc/probe, uses it and prints what it found.
 */
public class DataSourceProbe extends J2eeService {
    public void init() {
    }

    public void startup() {
        // Runs on its own thread so startup returns at once, even though the data source may not
        // be deployed yet.
        new Thread() {
            public void run() {
                try {
                    Context context = new InitialContext();
                    DataSource dataSource = null;
                    // Retries every 200 ms with no limit, so the thread waits forever if the name
                    // never appears.
                    while (dataSource == null) {
                        try {
                            dataSource = (DataSource) context.lookup("jdbc/probe");
                        } catch (NameNotFoundException e) {
                            Thread.sleep(200);
                        }
                    }
                    Connection con = dataSource.getConnection();
                    con.createStatement().execute("create table probe (id int)");
                    PreparedStatement insert = con.prepareStatement("insert into probe values (?)");
                    insert.setInt(1, 7);
                    insert.executeUpdate();
                    ResultSet rows = con.createStatement().executeQuery("select id from probe");
                    rows.next();
                    Object physical = con.unwrap(Connection.class);
                    con.close();
                    // Same is true only when the pool hands back the physical connection that was
                    // released by close above.
                    boolean same = dataSource.getConnection().unwrap(Connection.class) == physical;
                    System.out.println("probe: id=" + rows.getInt(1) + " same=" + same);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void stop() {
    }
}
