package org.pelviria.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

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
import org.pelviria.ServerFixture;

public class RemoteJndiTest {
    private static ServerFixture fixture;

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
            context.bind("client_value", "two");
            fail();
        } catch (NameAlreadyBoundException e) {
        }
        context.rebind("client_value", "two");
        assertEquals("two", context.lookup("client_value"));
        assertTrue(names(context.list("")).indexOf("client_value=java.lang.String") >= 0);

        context.rename("client_value", "renamed_value");
        assertEquals("two", context.lookup("renamed_value"));
        context.unbind("renamed_value");
        assertNotFound(context, "client_value");
        assertNotFound(context, "renamed_value");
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
        File source = fixture.file("server/deploy/bind.xml");
        ServerFixture.write(source, binds("java.util.Date"));
        Context context = ServerFixture.context();
        assertTrue(await(context, "test_bind1") instanceof Date);
        assertTrue(context.lookup("test_bind2") instanceof ArrayList);
        assertTrue(context.lookup("test_bind3") instanceof HashMap);

        source.setLastModified(source.lastModified() - 5000);
        ServerFixture.write(source, binds("java.util.HashMap"));
        fixture.waitForOutput("will redeploy source");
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

    static String binds(String firstClass) {
        return "<binds>\n <bind><jndi>test_bind1</jndi><class>" + firstClass + "</class></bind>\n"
                + " <bind><jndi>test_bind2</jndi><class>java.util.ArrayList</class></bind>\n"
                + " <bind><jndi>test_bind3</jndi><class>java.util.HashMap</class></bind>\n</binds>\n";
    }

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

    static void assertNotFound(Context context, String name) throws Exception {
        try {
            context.lookup(name);
            fail(name);
        } catch (NameNotFoundException e) {
        }
    }

    static String names(NamingEnumeration e) throws Exception {
        StringBuffer buffer = new StringBuffer();
        while (e.hasMore()) {
            NameClassPair pair = (NameClassPair) e.next();
            buffer.append(pair.getName()).append('=').append(pair.getClassName()).append(' ');
        }
        return buffer.toString();
    }
}
