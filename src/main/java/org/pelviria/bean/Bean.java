/*
 * Wraps a BeanDesc as a J2eeComponent and records the BeanContainer that holds it; the
 * description, the string form and the hash come from the BeanDesc whenever one is set.
 */
package org.pelviria.bean;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentDesc;

/**
 * A component described by a BeanDesc and held by a BeanContainer.
 */
public class Bean extends J2eeComponent{
	private BeanDesc          beanDesc;
	private BeanContainer     container;
	
	
	/**
	 * Hands the BeanDesc out through the J2eeComponentDesc type that BeanDesc implements.
	 */
	public J2eeComponentDesc getComDesc(){
		return beanDesc;
	}
	
	public BeanDesc getBeanDesc() {
		return beanDesc;
	}

	public void setBeanDesc(BeanDesc desc) {
		this.beanDesc = desc;
	}
	
    public BeanContainer getContainer() {
		return container;
	}

	public void setContainer(BeanContainer container) {
		this.container = container;
	}

	
	public String toString(){
		if(beanDesc!=null){return beanDesc.toString();}
		return super.toString();
	}
	
	/**
	 * Beans that share one BeanDesc object get the same hash.
	 */
	public int hashCode(){
		if(beanDesc!=null){
			return beanDesc.hashCode();
		}
		
		return super.hashCode();
	}
	
	
	
	
}
