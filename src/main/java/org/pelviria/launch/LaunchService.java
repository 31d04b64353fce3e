/*
 * Runs as a J2eeService. init sets up the welcome screen first and then the core service, startup
 * starts the core service, and stop does nothing.
 */
package org.pelviria.launch;

import org.pelviria.core.CoreService;
import org.pelviria.jmservice.J2eeService;
import org.pelviria.welcome.WelcomeScreen;

public class LaunchService  extends  J2eeService
{
    private CoreService    coreService    =new CoreService();
    private WelcomeScreen  welcomeScreen  =new WelcomeScreen();
    
    public LaunchService()
    {}
    
    public  void init()
    { 
       welcomeScreen.init();
       coreService.init();
    }
  
  
    public  void startup()
    {
        coreService.startup();
    }
 
    public  void stop()
    {
        
    }  
}
