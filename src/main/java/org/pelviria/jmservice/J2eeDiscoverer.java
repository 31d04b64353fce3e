package org.pelviria.jmservice;

import org.pelviria.service.Discoverer;

/**
 * 
 * 发现服务
 * 
 *
 */
public interface J2eeDiscoverer extends Discoverer{

}
