/*
 * Wraps a list of ValueDesc entries; only string and ref entries survive resolution.
 */
package org.pelviria.bean;

import java.util.List;

public class ListValueDesc implements ValueDesc{
     private List desc=null;
	 
	 public Object getDesc() {
		return desc;
	 }
	
	 public void setDesc(List list){
		 this.desc=list;
	 }
}
