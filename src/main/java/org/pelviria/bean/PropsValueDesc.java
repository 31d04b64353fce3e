/*
 * Wraps a Properties table whose values are StringValueDesc objects; toProperties unwraps them
 * into plain strings.
 */
package org.pelviria.bean;

import java.util.Properties;

public class PropsValueDesc implements ValueDesc{
     private Properties desc=null;
	 
	 public Object getDesc() {
		return desc;
	 }
	
	 public void setDesc(Properties props) {
		 this.desc=props;
	 }
}
