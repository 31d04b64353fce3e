/*
 * Runs a real server through ServerFixture. The first start must log the deploy, initialise and
 * launch steps of each listed service and create the server folders. A name is then bound, the
 * server stopped and started again, and the second start must not log a failure to bind the name
 * context. A context obtained after the restart must bind and look up a value. Once the server
 * stops, a lookup through that same context must fail with CommunicationException.
 */
package org.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import javax.naming.CommunicationException;
import javax.naming.Context;

import org.junit.Test;

public class JminAppTest {

    @Test
    public void startsEveryServiceAndBindsTheNameServiceAgainAfterARestart() throws Exception {
        ServerFixture fixture = new ServerFixture();
        String log = fixture.start();
        assertTrue(log.indexOf("Welcome to jmin server") >= 0);
        String[] services = { "SystemInitService", "ORBService", "AppServiceAdmin", "JminDiscoverService",
                "NameService", "JdbcService" };
        for (int i = 0; i < services.length; i++) {
            assertTrue(services[i], log.indexOf("Deploying service: " + services[i]) >= 0);
            assertTrue(services[i], log.indexOf("Initializing service: " + services[i]) >= 0);
            assertTrue(services[i], log.indexOf("Launching service: " + services[i]) >= 0);
        }
        String[] folders = { "config", "deploy", "lib", "log", "tmp", "user_lib" };
        for (int i = 0; i < folders.length; i++) {
            assertTrue(folders[i], new File(fixture.base, "server/" + folders[i]).isDirectory());
        }
        // The naming server keeps running across stop and start, so the second start meets what
        // the first run left there.
        fixture.context().bind("before_restart", "one");
        fixture.stop();

        log = fixture.start();
        assertEquals(-1, log.indexOf("Fail to bind j2ee name context"));
        // Short CORBA connect timeouts make the lookup against the stopped server fail quickly.
        // The finally block clears the property so it does not reach later tests in this JVM.
        System.setProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:500:100");
        try {
            Context context = fixture.context();
            context.bind("after_restart", "two");
            assertEquals("two", context.lookup("after_restart"));
            fixture.stop();
            try {
                context.lookup("after_restart");
                fail();
            } catch (CommunicationException e) {
            }
        } finally {
            System.clearProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts");
        }
    }
}
