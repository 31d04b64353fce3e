package com.sun.corba.se.internal.iiop;

/**
 * Stand-in for the ORB class of JDK 1.4, which no JDK or registry has now: it hands on to
 * GlassFish's ORB.
 */
public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl {
}
