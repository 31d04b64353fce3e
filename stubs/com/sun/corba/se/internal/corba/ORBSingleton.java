package com.sun.corba.se.internal.corba;

/**
 * Stand-in for the ORB singleton class of JDK 1.4, which no JDK or registry has now: it hands on to
 * GlassFish's ORB singleton.
 */
public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton {
}
