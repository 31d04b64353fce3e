/*
 * Creates the process-wide ORB in init from the properties given through setOrbProps and stores it
 * in ServerORB.orb for other services. Any failure logs the message and exits the JVM with status
 * -1, so no service carries on without an ORB.
 */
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
		    ServerORB.orb=ORB.init((String[])null, orbProps);
		}catch(Exception ex){
			logger.debug("fail to init orb: "+ex.getMessage());
			System.exit(-1);
		} 
	}
	
	public void startup(){
		
	}
	
	public void stop() { 
	}
	
	/**
	 * Must be called before init for these properties to reach ORB.init.
	 */
	public void setOrbProps(Properties orbProps) {
		this.orbProps = orbProps;
	}
	 
    
	private Logger  logger=Logger.getLogger(ORBService.class);
	
	private Properties orbProps;
}
