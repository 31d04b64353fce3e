/*
 * Shares the ORB that ORBService.init creates; null until then.
 */
package org.pelviria.orb;

import org.omg.CORBA.ORB;

public class ServerORB{
    public static ORB orb;
}
