/*
 * Container subtype for this package that adds no methods of its own.
 */
package org.pelviria.jmservice;

import org.pelviria.service.Container;

public interface J2eeContainer  extends Container{
	
}
