/*
 * Implements BeanContainer for plain JavaBeans. Registering and unregistering a Bean do nothing,
 * and getBeanInstance returns null for every id, so callers must be ready for a null instance.
 */
package org.pelviria.pojo;

import org.pelviria.bean.Bean;
import org.pelviria.bean.BeanContainer;
import org.pelviria.jmservice.J2eeComponentException;

/**
 * JavaBean容器
 * 
 */
public class POJOContainer implements BeanContainer{
   
  public void registerBeanComponent(Bean com) throws J2eeComponentException {
  }
 
  public void unregisterBeanComponent(Bean com) throws J2eeComponentException {
  }

  public Object getBeanInstance(String id) throws J2eeComponentException {
    return null;
  }

}
