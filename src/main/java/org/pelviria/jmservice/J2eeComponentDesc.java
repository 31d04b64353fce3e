package org.pelviria.jmservice;

/**
 * 构件描述
 *
 */
public interface J2eeComponentDesc extends J2eeDesc {
	
	
}
