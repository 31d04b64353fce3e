/*
 * Tests the JDBC deployment pieces without a server. A properties file describing an H2 in-memory
 * database is recognised, parsed into a component, deployed into a local naming context, used
 * through the bound data source, and undeployed. A pool is also driven directly, to check its size
 * limit, its reuse of closed connections and its removal of a connection after an error event.
 * Files that are not data sources, and a Remote type, are checked to be rejected.
 */
package org.pelviria.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.DataSource;
import javax.sql.PooledConnection;

import org.junit.Test;
import org.pelviria.ServerFixture;
import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.name.JavaNameContextImpl;

public class JdbcTest {

    /**
     * Writes a temp file naming jdbc/<name>, pool <name>Pool, the H2 driver and an in-memory URL.
     * DB_CLOSE_DELAY=-1 keeps the database alive after its last connection closes, so tables
     * survive connections going back to the pool.
     */
    static File source(String name, String type, int maxSize) throws Exception {
        File file = File.createTempFile(name, ".properties");
        ServerFixture.write(file, "jndiName=jdbc/" + name + "\npoolName=" + name + "Pool\ntype=" + type
                + "\ndriverClass=org.h2.Driver\nurl=jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1\n"
                + "username=sa\npassword=\nmaxSize=" + maxSize + "\n");
        return file;
    }

    /**
     * Parses such a file and returns the descriptor of its first component, which the pool tests
     * hand to PoolFactory.
     */
    static JdbcDesc desc(String name, String type, int maxSize) throws Exception {
        List list = new JdbcParser().resolve(new J2eeSource(source(name, type, maxSize)));
        return (JdbcDesc) ((J2eeComponent) list.get(0)).getDesc();
    }

    /**
     * Serialises and deserialises the object, so the test works on a copy of the bound data
     * source. The copy still has to reach the pool that undeploy later removes.
     */
    static Object byValue(Object obj) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(obj);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void aDataSourceSourceIsDeployedUsedAndUndeployed() throws Exception {
        // Runs the whole cycle once per pool type, using a distinct name each time so the
        // databases and pools do not clash.
        String[] types = { "Local", "XA" };
        for (int i = 0; i < types.length; i++) {
            String name = "job" + types[i];
            J2eeSource source = new J2eeSource(source(name, types[i], 2));
            // The discriminator must accept both the raw source and the parsed component.
            assertTrue(new JdbcDiscriminator().identify(source));
            J2eeComponent component = (J2eeComponent) new JdbcParser().resolve(source).get(0);
            assertTrue(new JdbcDiscriminator().identify(component));
            Context context = new JavaNameContextImpl();
            new JdbcAssistant(context).deploy(component);

            DataSource dataSource = (DataSource) byValue(context.lookup("jdbc/" + name));
            Connection con = dataSource.getConnection();
            con.createStatement().execute("create table item (id int, name varchar(20))");
            PreparedStatement insert = con.prepareStatement("insert into item values (?, ?)");
            for (int id = 1; id <= 2; id++) {
                insert.setInt(1, id);
                insert.setString(2, "item" + id);
                insert.executeUpdate();
            }
            ResultSet rows = con.createStatement().executeQuery("select name from item order by id");
            assertTrue(rows.next());
            assertEquals("item1", rows.getString(1));
            assertTrue(rows.next());
            assertEquals("item2", rows.getString(1));
            Object physical = con.unwrap(Connection.class);
            con.close();
            // After the handle is closed, the next connection must wrap the same physical
            // connection rather than open a new one.
            assertSame(physical, dataSource.getConnection().unwrap(Connection.class));

            new JdbcAssistant(context).undeploy(component);
            try {
                context.lookup("jdbc/" + name);
                fail();
            } catch (NameNotFoundException e) {
            }
            // the pool goes too, and closes its connections
            assertTrue(PoolManager.getInstance().getPool(name + "Pool") == null);
            // Physical came from the copied data source, so its being closed shows that undeploy
            // reached the connections handed out through that copy.
            assertTrue(((Connection) physical).isClosed());
        }
    }

    @Test
    public void aPoolKeepsToMaxSizeReusesClosedConnectionsAndDiscardsFailedOnes() throws Exception {
        // A Local pool of max size 2, built straight from the descriptor with no naming context.
        Pool pool = PoolFactory.create(desc("limits", "Local", 2));
        PooledConnection first = pool.get();
        try {
            // Credentials other than the configured login fail. The get below still succeeds and
            // the one after it hits the limit, which shows the failed attempt took no slot.
            pool.get("nobody", "secret");
            fail();
        } catch (SQLException e) {
        }
        pool.get();
        try {
            pool.get();
            fail();
        } catch (SQLException e) {
            // The message gives the configured limit, 2.
            assertTrue(e.getMessage().indexOf("all its 2 connections in use") >= 0);
        }
        Connection handle = first.getConnection();
        Object physical = handle.unwrap(Connection.class);
        handle.close();
        // Closing the handle returns first to the pool, so the next get gives the same
        // PooledConnection back.
        assertSame(first, pool.get());

        // The pool tracks exactly one listener on first. Firing its error event must close the
        // physical connection and clear the listeners.
        List listeners = pool.getListeners(first);
        assertEquals(1, listeners.size());
        ((ConnectionEventListener) listeners.get(0)).connectionErrorOccurred(new ConnectionEvent(first));
        assertTrue(((Connection) physical).isClosed());
        assertTrue(pool.getListeners(first).isEmpty());
        // Once discarded after the error, first is not handed out again.
        assertNotSame(first, pool.get());
    }

    @Test
    public void otherSourcesAreNotDataSources() throws Exception {
        File file = File.createTempFile("other", ".properties");
        ServerFixture.write(file, "LoggerLevel=0\n");
        // A properties file without data-source keys and the server's service XML are both
        // rejected.
        assertTrue(!new JdbcDiscriminator().identify(new J2eeSource(file)));
        assertTrue(!new JdbcDiscriminator().identify(new J2eeSource(new File("server/config/service.xml"))));
        // Type Remote yields no pool rather than an exception.
        assertTrue(PoolFactory.create(desc("other", "Remote", 1)) == null);
    }
}
