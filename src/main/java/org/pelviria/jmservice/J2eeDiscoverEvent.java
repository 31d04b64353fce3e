/*
 * DiscoverEvent whose source must be a J2eeSource; the type value passes unchanged to the base
 * class.
 */
package org.pelviria.jmservice;

import org.pelviria.service.DiscoverEvent;

/**
 * 扫描事件的类型与内容
 * 
 *
 */
public class J2eeDiscoverEvent extends DiscoverEvent {
	
	public J2eeDiscoverEvent(J2eeSource source, int type) {
		super(source,type);
	}
	

}
