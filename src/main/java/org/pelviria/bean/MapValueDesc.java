/*
 * Wraps a map from String keys to ValueDesc entries, which are resolved the same way as list
 * entries.
 */
package org.pelviria.bean;

import java.util.Map;

public class MapValueDesc implements ValueDesc{
     private Map desc=null;
	 
	 public Object getDesc() {
		return desc;
	 }
	
	 public void setDesc(Map desc) {
		 this.desc=desc;
	 }
}
