/*
 * Common type of property values; getDesc returns a payload whose class depends on the
 * implementation, so callers branch with instanceof.
 */
package org.pelviria.bean;

import org.pelviria.jmservice.J2eeDesc;

public interface ValueDesc extends J2eeDesc{
	public Object getDesc();
}
