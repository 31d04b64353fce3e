/*
 * Contract for a container that registers and removes Bean components and hands out an instance of
 * a bean by its id, reporting failures as J2eeComponentException.
 */
package org.pelviria.bean;

import org.pelviria.jmservice.J2eeComponentException;
import org.pelviria.jmservice.J2eeContainer;

public interface BeanContainer extends J2eeContainer{
     
    void registerBeanComponent(Bean bean)throws J2eeComponentException;
    void unregisterBeanComponent(Bean bean)throws J2eeComponentException;
    
    //***********************************
    //get bean Instance
    //***********************************
    Object getBeanInstance(String beanId)throws J2eeComponentException;
    
}
