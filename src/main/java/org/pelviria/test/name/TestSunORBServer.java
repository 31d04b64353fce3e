/*
 * Starts an ORB configured from the resource bundle named by orbfile, then blocks in orb.run to
 * serve requests.
 */
package org.pelviria.test.name;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import org.omg.CORBA_2_3.ORB;

/**
 * sunorb server²âÊÔ
 * 
 */
public class TestSunORBServer {
 
  static String orbfile = "org.pelviria.test.name.orb";

  public static void main(String[] args)throws Exception{
    Properties prop = loadOrbProperties();
    // The cast needs the configured ORB class to be a CORBA 2.3 ORB; otherwise a
    // ClassCastException stops startup.
    ORB orb = (ORB)org.omg.CORBA.ORB.init(args, prop);
    orb.run();
  }
  
  public static Properties loadOrbProperties(){
    Properties prop = new Properties();
    ResourceBundle bundle = ResourceBundle.getBundle(orbfile);
    Enumeration keys = bundle.getKeys();
    while(keys.hasMoreElements()){
      String key = (String)keys.nextElement();
      prop.setProperty(key, bundle.getString(key));
    }
    return prop;
  }
}
