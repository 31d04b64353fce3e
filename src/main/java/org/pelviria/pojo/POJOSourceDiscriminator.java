/*
 * Implements J2eeSourceDiscriminator, and both identify overloads answer false, so no Source and
 * no J2eeComponent is ever recognised.
 */
package org.pelviria.pojo;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeSourceDiscriminator;
import org.pelviria.service.Source;

/**
 * pojo服务源辨别器
 * 
 */
public class POJOSourceDiscriminator implements J2eeSourceDiscriminator{
  
  public boolean identify(Source source) {
    return false;
  }
  
  public boolean identify(J2eeComponent com) {
    return false;
  }
}
