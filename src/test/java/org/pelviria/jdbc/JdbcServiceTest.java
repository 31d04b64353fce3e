/*
 * Adds the probe service to the server's service config and starts the server, then moves a
 * data-source file into the deploy folder and waits for the probe's line. It then deletes the file
 * and checks that jdbc/probe is unbound.
 */
package org.pelviria.jdbc;

import java.io.File;

import javax.naming.Context;
import javax.naming.NameNotFoundException;

import static org.junit.Assert.fail;

import org.junit.Test;
import org.pelviria.ServerFixture;

public class JdbcServiceTest {

    @Test
    public void anApplicationServiceUsesTheDataSourceDeployedFromTheDeployFolder() throws Exception {
        ServerFixture fixture = new ServerFixture();
        File services = fixture.file("server/config/service.xml");
        // Inserts the probe service just before the closing services tag, so the server starts it
        // with the others.
        ServerFixture.write(services, ServerFixture.read(services).replace("</services>",
                "<service id='probe' class='org.pelviria.jdbc.DataSourceProbe'/></services>"));
        fixture.start();
        try {
            File source = JdbcTest.source("probe", "Local", 2);
            File deployed = fixture.file("server/deploy/probe.properties");
            source.renameTo(deployed);
            fixture.waitForOutput("probe: id=7 same=true");
            deployed.delete();
            fixture.waitForOutput("JdbcService will undeploy");
            // Waits a little after the undeploy message so unbinding can finish before the lookup.
            Thread.sleep(500);
            Context context = ServerFixture.context();
            try {
                context.lookup("jdbc/probe");
                fail();
            } catch (NameNotFoundException e) {
            }
        } finally {
            // Stops the server even when an assertion fails.
            fixture.stop();
        }
    }
}
