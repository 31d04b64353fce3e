/*
 * Implements the J2eeAssistant hooks for deploying, undeploying and redeploying a component. Each
 * method body is empty, so a call leaves the component untouched and throws nothing.
 */
package org.pelviria.pojo;

import org.pelviria.jmservice.J2eeAssistant;
import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentException;

/**
 * pojo特殊处理
 * 
 */
public class POJOAssistant implements J2eeAssistant{
  
  public void deploy(J2eeComponent com) throws J2eeComponentException {
    
  }
  
  public void undeploy(J2eeComponent com) throws J2eeComponentException {
    
  }
  
  public void redeploy(J2eeComponent com) throws J2eeComponentException {
    
  }

}
