/*
 * Entry point: main builds the app and calls init then startup, each of which only forwards to a
 * LaunchService held in a field; stop does nothing.
 */
package org.pelviria;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.launch.LaunchService;


public class JminApp extends J2eeService {
    private J2eeService service = new LaunchService();
    public static void main(String[] args) {
        JminApp app = new JminApp();
        app.init();
        app.startup();
    }

    private JminApp() {

    }

    public void init() {
        service.init();
    }

    public void startup() {
        service.startup();
    }

    public void stop() {

    }

}
