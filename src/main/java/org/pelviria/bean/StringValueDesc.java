/*
 * Holds a literal string value; for abc, toString gives string desc( abc ).
 */
package org.pelviria.bean;

public class StringValueDesc implements ValueDesc{
     private String desc=null;
	 
	 public Object getDesc() {
		return desc;
	 }
	
	 public void setDesc(String desc) {
		 this.desc=desc;
	 }
	 
	 public String toString(){
		 return 
		 "string desc("+" "+desc+" "+")";
	 }
}
