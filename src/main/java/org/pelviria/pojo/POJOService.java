/*
 * J2eeService subclass whose init, startup and stop lifecycle methods do nothing.
 */
package org.pelviria.pojo;

import org.pelviria.jmservice.J2eeService;

/**
 * 简单bean支持
 * 
 */
public class POJOService extends J2eeService{
  
  public void init() {
  }
  
  public void startup() {
  }
  
  public void stop() {
  }

}
