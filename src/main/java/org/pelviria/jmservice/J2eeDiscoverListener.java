/*
 * DiscoverListener subtype for this package that adds no methods of its own.
 */
package org.pelviria.jmservice;

import org.pelviria.service.DiscoverListener;

public interface J2eeDiscoverListener extends DiscoverListener{
	
}
