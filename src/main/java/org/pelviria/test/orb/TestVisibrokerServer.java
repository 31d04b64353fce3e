/*
 * Starts an ORB configured from the vbjorb resource bundle, then blocks in orb.run serving
 * requests until the ORB shuts down.
 */
package org.pelviria.test.orb;

import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import org.omg.CORBA.ORB;

/**
 * visibroker server²âÊÔ
 * 
 */
public class TestVisibrokerServer {
 
  static String orbfile = "org.pelviria.test.orb.vbjorb";

  public static void main(String[] args){
    Properties prop = loadOrbProperties();
    ORB orb = ORB.init(args, prop);
    orb.run();
  }
  
  public static Properties loadOrbProperties(){
    Properties prop = new Properties();
    // getBundle resolves orbfile against the classpath and throws MissingResourceException if no
    // such bundle exists. Every key it holds is copied into the Properties.
    ResourceBundle bundle = ResourceBundle.getBundle(orbfile);
    Enumeration keys = bundle.getKeys();
    while(keys.hasMoreElements()){
      String key = (String)keys.nextElement();
      prop.setProperty(key, bundle.getString(key));
    }
    return prop;
  }
}
