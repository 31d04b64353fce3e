/*
 * Test service that records each init and startup call, with its descriptor, in a shared static
 * list so tests can check call order.
 */
package org.pelviria.admin;

import java.util.ArrayList;
import java.util.List;

import org.pelviria.jmservice.J2eeService;

public class RecordingService extends J2eeService {
    public static List events = new ArrayList();

    public void init() {
        events.add("init " + getDesc());
    }

    public void startup() {
        events.add("startup " + getDesc());
    }

    public void stop() {
    }
}
