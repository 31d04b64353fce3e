/*
 * Manual CORBA client check. main bootstraps an ORB against localhost port 9081 and prints the
 * references resolved for NameService and for J2eeNameService, the name that TestJacORBServer
 * registers.
 */
package org.pelviria.test.orb;

import java.net.Socket;
import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * orb_client╦уие
 * 
 */
public class ORBClient {
  
  public static void main(String[] args)throws Exception{
    runClient(args);                                       
  }
  
  private static void runClient(String[] args)throws Exception{                                       
    Properties prop = new Properties();                        
    prop.setProperty("org.omg.CORBA.ORBInitialHost", "localhost");
    prop.setProperty("org.omg.CORBA.ORBInitialPort", "9081");
    // ORBClass and ORBSingletonClass select the JDK's internal ORB classes, so those classes must
    // be present at run time.
    prop.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.se.internal.iiop.ORB");                   
    prop.setProperty("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.se.internal.corba.ORBSingleton");   
    ORB orb = ORB.init(args, prop); 
    // resolve_initial_references throws InvalidName for an unknown name, which aborts main before
    // the second print.
    System.out.println("NameService: "+orb.resolve_initial_references("NameService"));                                  
    System.out.println("J2eeNameService: "+orb.resolve_initial_references("J2eeNameService"));       
  }
  
  private static void runJacorbClient(String[] args)throws Exception{                                       
    Properties prop = new Properties();                        
    prop.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");                   
    // Only NameService gets a corbaloc initial reference here, pointing at a name server's root
    // context on port 9081.
    prop.setProperty("ORBInitRef.NameService", "corbaloc::127.0.0.1:9081/StandardNS/NameServer-POA/_root");
    ORB orb = ORB.init(args, prop);                                     
    System.out.println("J2eeNameService: "+orb.resolve_initial_references("J2eeNameService"));       
  }

  private static void launch(String[] args)throws Exception{
  }
  
  private static void checkPort(String addr, int port){
    try{
      // A successful connect prints the message, while a refused connection or an unknown host
      // prints the stack trace instead.
      new Socket(addr, port);
      System.out.println("server port is available !");
    }catch(Exception e){
      e.printStackTrace();
    }
  }
}
