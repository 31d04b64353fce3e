/*
 * Starts the server, then three ORB server programs as separate JVMs pointed at its naming port. A
 * client program is then run, and its output must show both the CosNaming NameService and the
 * J2eeNameService RMI context. All three servers must still be alive afterwards. Every process is
 * destroyed and the server stopped in finally, even when an assertion fails.
 */
package org.pelviria.test.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.pelviria.ServerFixture;

public class ORBProgramsTest {

    static Process run(String[] args) throws Exception {
        return ServerFixture.java(new File("."), args);
    }

    @Test
    public void theServersKeepServingAndTheClientPrintsBothReferences() throws Exception {
        ServerFixture fixture = new ServerFixture();
        fixture.start();
        String port = "" + ServerFixture.nameServerPort();
        Process jacorb = run(new String[] { "org.pelviria.test.orb.TestJacORBServer",
                "-ORBInitRef", "NameService=corbaloc::localhost:" + port + "/NameService" });
        Process sun = run(new String[] { "org.pelviria.test.name.TestSunORBServer", "-ORBInitialPort", port });
        Process visibroker = run(new String[] { "org.pelviria.test.orb.TestVisibrokerServer", "-ORBInitialPort", port });
        try {
            // Waits until the JacORB server prints its J2eeNameService IOR. Its output up to that
            // point must contain no exception.
            String jacorbOutput = ServerFixture.waitFor(ServerFixture.follow(jacorb), "J2eeNameService: IOR:");
            assertEquals(-1, jacorbOutput.indexOf("Exception"));

            Process client = run(new String[] { "org.pelviria.test.orb.ORBClient", "-ORBInitialPort", port,
                    "-ORBInitRef", "J2eeNameService=corbaname::localhost:" + port + "#J2eeNameService" });
            StringBuffer output = ServerFixture.follow(client);
            // The client must exit with 0. The short sleep lets the rest of its output reach the
            // buffer before the checks.
            assertEquals(0, client.waitFor());
            Thread.sleep(200);
            assertTrue(output.toString(), output.indexOf("NameService: IORImpl[type=IDL:omg.org/CosNaming") >= 0);
            assertTrue(output.toString(), output.indexOf("J2eeNameService: IORImpl[type=RMI:org.pelviria.name.JndiRmiContext") >= 0);

            // Each server must still be running after serving the client.
            assertTrue(jacorb.isAlive() && sun.isAlive() && visibroker.isAlive());
        } finally {
            jacorb.destroy();
            sun.destroy();
            visibroker.destroy();
            fixture.stop();
        }
    }
}
