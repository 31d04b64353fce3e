package org.pelviria.orb;

import java.util.Properties;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.log.Logger;
import org.omg.CORBA.ORB;

public class ORBService extends J2eeService{
	public ORBService(){
	}
	
	public void init() {
		try{
		    // A null argument array means the configuration comes only from orbProps, which may be
		    // null if setOrbProps was never called.
		    ServerORB.orb=ORB.init((String[])null, orbProps);
		}catch(Exception ex){
			logger.debug("fail to init orb: "+ex.getMessage());
			// Failure ends the JVM, since later services depend on ServerORB.orb.
			System.exit(-1);;
		} 
	}
	
	public void startup(){
		
	}
	
	public void stop() { 
	}
	
	public void setOrbProps(Properties orbProps) {
		this.orbProps = orbProps;
	}
	 
    
	private Logger  logger=Logger.getLogger(orbServiceClass==null?(orbServiceClass=classForName("org.pelviria.orb.ORBService")):orbServiceClass);
     
	static Class    orbServiceClass;
	
	private Properties orbProps;

	static Class classForName(String className) {
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
   			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
