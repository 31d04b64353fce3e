/*
 * Tests the server's naming service from outside. One server is started for the whole class, and
 * the tests reach it through the fixture's client context. They cover bind, lookup, list, rename
 * and unbind of plain and CORBA values, and deploy, redeploy and undeploy of a bind file. They
 * also cover the client factory's checks on its provider URL, and listing a CORBA naming context
 * through CorbaNameContext with a JacORB ORB. A last test checks that parsing a bind jar leaves no
 * descriptor open on it. Helpers at the end build bind files, poll for a name and format listings.
 */
package org.pelviria.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.pelviria.ServerFixture;
import org.pelviria.jmservice.J2eeSource;

public class RemoteJndiTest {
    private static ServerFixture fixture;

    /**
     * The one server is shared, so names one test binds stay visible to later tests unless that
     * test removes them.
     */
    @BeforeClass
    public static void start() throws Exception {
        fixture = new ServerFixture();
        fixture.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        fixture.stop();
    }

    @Test
    public void aClientBindsLooksUpListsRenamesAndUnbinds() throws Exception {
        Context context = ServerFixture.context();
        context.bind("client_value", "one");
        assertEquals("one", context.lookup("client_value"));
        try {
            // Bind refuses a name that is already bound; rebind below replaces it.
            context.bind("client_value", "two");
            fail();
        } catch (NameAlreadyBoundException e) {
        }
        context.rebind("client_value", "two");
        assertEquals("two", context.lookup("client_value"));
        // Names formats each listed pair as name=class, so the string value must appear as
        // client_value=java.lang.String.
        assertTrue(names(context.list("")).indexOf("client_value=java.lang.String") >= 0);

        context.rename("client_value", "renamed_value");
        assertEquals("two", context.lookup("renamed_value"));
        context.unbind("renamed_value");
        assertNotFound(context, "client_value");
        assertNotFound(context, "renamed_value");
        // The server's J2eeNameService entry looks up as a CORBA object reference, which is then
        // bound under a second name.
        Object reference = context.lookup("J2eeNameService");
        assertTrue(reference instanceof org.omg.CORBA.Object);
        // a CORBA object goes to the CORBA naming service, which the Java context does not list
        context.bind("corba_alias", reference);
        assertTrue(context.lookup("corba_alias") instanceof org.omg.CORBA.Object);
        assertEquals(-1, names(context.list("")).indexOf("corba_alias"));
        context.unbind("corba_alias");
        assertNotFound(context, "corba_alias");
    }

    @Test
    public void aBindSourceInTheDeployFolderBindsItsNames() throws Exception {
        // Writing bind.xml into the deploy folder makes the server bind its three names. Await
        // polls because the names appear only once the server has picked the file up.
        File source = fixture.file("server/deploy/bind.xml");
        ServerFixture.write(source, binds("java.util.Date"));
        Context context = ServerFixture.context();
        assertTrue(await(context, "test_bind1") instanceof Date);
        assertTrue(context.lookup("test_bind2") instanceof ArrayList);
        assertTrue(context.lookup("test_bind3") instanceof HashMap);

        source.setLastModified(source.lastModified() - 5000);
        // Rewriting with HashMap as the first class lets the lookup below tell redeployed content
        // from the old.
        ServerFixture.write(source, binds("java.util.HashMap"));
        fixture.waitForOutput("will redeploy source");
        // Waits a little after the message so rebinding can finish before the lookup.
        Thread.sleep(500);
        assertTrue(context.lookup("test_bind1") instanceof HashMap);

        source.delete();
        fixture.waitForOutput("will undeploy source");
        Thread.sleep(500);
        assertNotFound(context, "test_bind1");
        assertNotFound(context, "test_bind3");
    }

    @Test
    public void theFactoryNeedsAnIiopUrlAndAReachableNamingServer() throws Exception {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.pelviria.name.JminClientNameContextFactory");
        env.put(Context.PROVIDER_URL, "localhost:1");
        try {
            new InitialContext(env);
            fail();
        } catch (ConfigurationException e) {
        }
        // With a valid URL but nothing listening on port 1, creation fails with
        // CommunicationException. The connect-timeout property keeps that failure short and is
        // cleared in finally so later ORBs are not affected.
        env.put(Context.PROVIDER_URL, "iiop://localhost:1");
        System.setProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:500:100");
        try {
            new InitialContext(env);
            fail();
        } catch (CommunicationException e) {
        } finally {
            System.clearProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts");
        }
    }

    @Test
    public void aContextOfTheCorbaNamingServiceIsListed() throws Exception {
        // JacORB, whose resolve gives a plain reference that must be narrowed
        Properties props = new Properties();
        props.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        // Points JacORB's NameService initial reference at the fixture's naming server through a
        // corbaloc URL.
        props.setProperty("ORBInitRef.NameService", "corbaloc::localhost:" + ServerFixture.nameServerPort() + "/NameService");
        ORB orb = ORB.init((String[]) null, props);
        // JacORB makes itself the ORB class of the JVM
        System.clearProperty("org.omg.CORBA.ORBClass");
        NamingContext root = NamingContextHelper.narrow(orb.resolve_initial_references("NameService"));
        // Creates listed_context under the root and binds a single entry in it, so the listing
        // must return exactly that one name.
        NamingContext sub = root.bind_new_context(NameHelper.to_name("listed_context"));
        sub.bind(NameHelper.to_name("inner.kind"), root);
        NamingEnumeration names = new CorbaNameContext(root).list("listed_context");
        assertEquals("inner.kind", names.next());
        assertTrue(!names.hasMore());
        // Destroys the ORB so its threads and connections do not outlive the test.
        orb.destroy();
    }

    @Test
    public void aBindJarIsReadAndLeftClosed() throws Exception {
        File jar = File.createTempFile("binds", ".jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        // The jar holds only META-INF/bind.xml with the three test binds.
        out.putNextEntry(new JarEntry("META-INF/bind.xml"));
        out.write(binds("java.util.Date").getBytes("UTF-8"));
        out.close();
        J2eeSource source = new J2eeSource(jar);
        assertTrue(new NameSourceDiscriminator().identify(source));
        // The parse yields one component per bind, three here.
        assertEquals(3, new NameSourceParser().resolve(source).size());
        // On Linux, /proc/self/fd holds one symbolic link per open descriptor of this process,
        // pointing at its target. None may point at the jar once parsing is done.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (int i = 0; i < fds.length; i++) {
            try {
                assertTrue(!jar.getPath().equals(Files.readSymbolicLink(fds[i].toPath()).toString()));
            } catch (IOException e) {
                // the listing's own descriptor, closed by now
            }
        }
    }

    /**
     * Only the first entry's class varies, so the redeploy test can tell old content from new.
     */
    static String binds(String firstClass) {
        return "<binds>\n <bind><jndi>test_bind1</jndi><class>" + firstClass + "</class></bind>\n"
                + " <bind><jndi>test_bind2</jndi><class>java.util.ArrayList</class></bind>\n"
                + " <bind><jndi>test_bind3</jndi><class>java.util.HashMap</class></bind>\n</binds>\n";
    }

    /**
     * Tries the lookup up to 101 times, 100 ms apart, which is about 10 seconds in all, then
     * rethrows the last NameNotFoundException.
     */
    static Object await(Context context, String name) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return context.lookup(name);
            } catch (NameNotFoundException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }
    }

    /**
     * Fails, using the name as the message, if the lookup succeeds. Only NameNotFoundException
     * counts as absent; other naming errors propagate.
     */
    static void assertNotFound(Context context, String name) throws Exception {
        try {
            context.lookup(name);
            fail(name);
        } catch (NameNotFoundException e) {
        }
    }

    /**
     * Drains the enumeration into space-separated name=class pairs, so tests can find one entry
     * with indexOf.
     */
    static String names(NamingEnumeration e) throws Exception {
        StringBuffer buffer = new StringBuffer();
        while (e.hasMore()) {
            NameClassPair pair = (NameClassPair) e.next();
            buffer.append(pair.getName()).append('=').append(pair.getClassName()).append(' ');
        }
        return buffer.toString();
    }
}
