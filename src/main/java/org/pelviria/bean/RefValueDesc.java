/*
 * Holds the id of another bean; resolving it calls getBeanInstance, so the referenced bean is
 * either fetched from the cache or built.
 */
package org.pelviria.bean;

public class RefValueDesc  implements ValueDesc{
    private String refId=null;
	 
	 public Object getDesc() {
		return refId;
	 }
	
	 public void setDesc(String refID) {
		 this.refId=refID;
	 }
	 
	 public String toString(){
		 return 
		 "ref desc("+" "+refId+" "+")";
	 }
}
