package org.pelviria.discover;

import java.util.Timer;

import org.pelviria.jmservice.J2eeService;

/**
* This class is used to run a discover service to search components update 
* event under deployment folder
*
*/
public class JminDiscoverService extends J2eeService{
  
  private Timer timer;
  private JminDiscoverer discoverer;
  
  public void init()
  {
    // A daemon timer, so scanning never keeps the JVM alive on its own.
    timer = new Timer(true);
  }
  
  public void startup(){
    // Scans once a second after a one-second delay; setDiscoverer must be called before this, and
    // a TimerTask can be scheduled only once.
    timer.schedule(discoverer, 1000L, 1000L);
  }
  
  // Ends the scanning: the timer's thread stops and no more discover events fire.
  public void stop(){
    timer.cancel();
  }
  
  public void setDiscoverer(JminDiscoverer discoverer){this.discoverer=discoverer;}
}
