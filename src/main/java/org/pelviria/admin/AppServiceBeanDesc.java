/*
 * Describes one application service: its id, its class name, and the class names of its assistant,
 * discriminator and parser. The id and class name are kept both locally and in the BeanDesc
 * parent. Equality, hashing and the string form all use the local id.
 */
package org.pelviria.admin;

import org.pelviria.bean.BeanDesc;
import org.pelviria.jmservice.J2eeServiceDesc;


public class AppServiceBeanDesc extends BeanDesc implements J2eeServiceDesc {

	private String id;

	private String clsname;

	private String assistantCls;

	private String discriminatorCls;
	
	private String parserCls;

	public void setId(String id) {
		// Sets the parent's id as well as the local one that getServiceName, equals and hashCode
		// read.
		super.setId(id);
		this.id = id;
	}

	public void setClsname(String clsname) {
		super.setClsname(clsname);
		this.clsname = clsname;
	}

	public String getServiceClsName() {
		return clsname;
	}

	public void setServiceClsName(String serviceClsName) {
		// Changes only the local class name; the parent keeps whatever setClsname last gave it.
		this.clsname = serviceClsName;
	}

	public String getServiceName() {
		return id;
	}

	public void setServiceName(String serviceName) {
		this.id = serviceName;
	}

	public String getAssistantCls() {
		return assistantCls;
	}

	public void setAssistantCls(String assistantCls) {
		this.assistantCls = assistantCls;
	}

	public String getDiscriminatorCls() {
		return discriminatorCls;
	}

	public void setDiscriminatorCls(String discriminatorCls) {
		this.discriminatorCls = discriminatorCls;
	}

	public boolean equals(Object obj) {
		if (obj instanceof AppServiceBeanDesc) {
			AppServiceBeanDesc temp = (AppServiceBeanDesc) obj;
			return this.id.equals(temp.id);
		} else {
			return false;
		}
	}

	/**
	 * By id, as equals is; without an id, toString still needs the identity hash.
	 */
	public int hashCode() {
		if (id == null)
			return super.hashCode();
		return id.hashCode();
	}

	public String toString() {
		if (id != null)
			return id;
		else
			return super.toString();
	}

	public String getParserCls() {
		return parserCls;
	}

	public void setParserCls(String parserCls) {
		this.parserCls = parserCls;
	}



	

	

}
