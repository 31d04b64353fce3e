/*
 * Starts an ORB that publishes a combined JNDI naming context over RMI-IIOP. main loads ORB
 * settings from the orbfile bundle and initialises the ORB. exportNameService then wraps the CORBA
 * root naming context and a Java naming context in one JndiRmiContextImpl and exports it. It
 * connects the object's tie and registers it as the initial reference J2eeNameService, after which
 * orb.run blocks.
 */
package org.pelviria.test.orb;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.pelviria.log.Logger;
import org.pelviria.name.CorbaNameContext;
import org.pelviria.name.JavaNameContextImpl;
import org.pelviria.name.JndiRmiContext;
import org.pelviria.name.JndiRmiContextImpl;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * jacorb server²âÊÔ
 * 
 */
public class TestJacORBServer {
  
  private static Logger log = Logger.getLogger(TestJacORBServer.class);
  
  static String orbfile = "org.pelviria.test.orb.jacorb";

  public static void main(String[] args)throws Exception{
    Properties prop = loadOrbProperties();
    ORB orb = ORB.init(args, prop);
    orb.resolve_initial_references("RootPOA");
    exportNameService(orb);
    orb.run();
  }
  
  /**
   * 输出Jm Naming Service
   */
  private static void exportNameService(ORB orb)throws InvalidName, RemoteException{
    try{
      
      //创建Corba Naming Context
      CorbaNameContext corbaCtx = createCorbaContext(orb);
      
      //创建Java NameContext
      Context javaNameCtx = new JavaNameContextImpl();
      
      //用JndiRmi包裹java naming context 和 corba naming context
      JndiRmiContext rmiCtx = new JndiRmiContextImpl(javaNameCtx, corbaCtx);
      
      //导出rmi implement object
      PortableRemoteObject.exportObject(rmiCtx);
      // getTie returns the tie that exportObject set up for rmiCtx. The tie is then bound to
      // rmiCtx and connected to the ORB so that it can receive calls.
      Tie tie = Util.getTie(rmiCtx);
      Util.registerTarget(tie, rmiCtx);
      orb.connect((org.omg.CORBA.Object)tie);
      // org.omg.CORBA.ORB has no register_initial_reference method.
      org.omg.CORBA_2_5.ORB orb2 = (org.omg.CORBA_2_5.ORB)orb;
      
      //注册为初始引用
      orb2.register_initial_reference("J2eeNameService", (org.omg.CORBA.Object)tie);
      // Resolving the name that was just registered confirms the registration and logs the
      // reference.
      log.debug("J2eeNameService: "+orb.resolve_initial_references("J2eeNameService"));
      
    }catch(InvalidName e){
      // main ends here rather than run an ORB without the naming service
      throw e;
    }catch(RemoteException e){
      throw e;
    }
  }
  
  /**
   * 创建Corba Root naming context
   */
  private static CorbaNameContext createCorbaContext(ORB orb){
    // InvalidName is raised when the ORB has no NameService initial reference, and narrow throws
    // BAD_PARAM if that reference is not a NamingContext.
    try{
      
      //查找corba naming context
      NamingContext ctx = NamingContextHelper.narrow(orb.resolve_initial_references("NameService"));
      log.debug("corba name context: "+ctx);
      
      //用CorbaNameContext包裹corba naming context, 也即corba的rootcontext
      return new CorbaNameContext(ctx);
      
    }catch(InvalidName e){
      e.printStackTrace();
      // This null is passed to JndiRmiContextImpl as its CORBA context.
      return null;
    }
  }
  
  /**
   * 装载orb运行参数
   */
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
