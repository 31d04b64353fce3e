/*
 * Sets up the J2EE naming service. init installs the parser and discriminator for bind
 * descriptors, then bindNameContext builds a Java-side context and a CORBA context over the ORB's
 * root naming context. It wraps both in an RMI-IIOP context, exports it and publishes its tie
 * under the name J2eeNameService. The ORB is read from ServerORB.orb, which ORBService.init sets,
 * so that must run first. Failures are logged at debug level and not rethrown, so init returns
 * normally even when nothing was bound.
 */
package org.pelviria.name;

import java.rmi.RemoteException;

import javax.naming.Context;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.log.Logger;
import org.pelviria.orb.ServerORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

public class NameService extends J2eeService{   
    
	public NameService(){}
	public void init(){ 
		setParser(new NameSourceParser());
		setDiscriminator(new NameSourceDiscriminator());
		//bind j2ee name service; 
		bindNameContext();
	}
	
	public void startup(){}
	
	public void stop(){}
	 
	private void bindNameContext(){ 
		try{
		    // Null when the ORB has no initial NameService reference; the value is passed to the
		    // RMI context as it is.
		    CorbaNameContext  corbaNameCtx=createCorbaNameContext();
	        Context   javaNameCtx=new JavaNameContextImpl(); 
	        // The assistant gets the same Java context instance that the RMI context wraps below.
	        setAssistant(new NameBindAssistant(javaNameCtx));
	       
	        JndiRmiContext    rmiCtx=new JndiRmiContextImpl(javaNameCtx,corbaNameCtx);
			// Util.getTie finds the tie that exportObject created for rmiCtx. Registering the tie
			// and connecting it to the ORB turns it into a live CORBA object whose reference can
			// be bound.
			PortableRemoteObject.exportObject(rmiCtx); 
	        Tie    tie=Util.getTie(rmiCtx);
	        Util.registerTarget(tie,rmiCtx); 
	        ServerORB.orb.connect((org.omg.CORBA.Object)tie);
	        
	        NamingContext ctx = NamingContextHelper.narrow(ServerORB.orb.resolve_initial_references("NameService"));
	        // rebind, so a restarted server replaces the reference that its last run left in the
	        // naming server.
	        ctx.rebind(NameHelper.to_name("J2eeNameService"), (org.omg.CORBA.Object)tie);  
	        
		}catch (InvalidName e) { 
			logger.debug("Fail to bind j2ee name context !");
		} catch (RemoteException e) { 
			logger.debug("Fail to bind j2ee name context !");
	    }catch (Exception e) { 
			logger.debug("Fail to bind j2ee name context !");
	    }  
	}
	
	private CorbaNameContext createCorbaNameContext(){
		try{
	        NamingContext ctx = NamingContextHelper.narrow(ServerORB.orb.resolve_initial_references("NameService"));
	         return new CorbaNameContext(ctx);
		} catch (InvalidName e) { 
			logger.debug("Fail to init corba name service! please check orb configuration !");
		    return null;
		} 
	}
	 
	private final static Logger logger = Logger.getLogger(NameService.class);
}
