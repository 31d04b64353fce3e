/*
 * Holds the constructor arguments as an ordered list of PropertyDesc; only their values are used,
 * and they are passed in list order.
 */
package org.pelviria.bean;

import java.util.List;

import org.pelviria.jmservice.J2eeDesc;

public class ConstructorDesc implements J2eeDesc{
	private List parametersDesc;
	
	public List getParametersDesc() {
		return parametersDesc;
	}
	public void setParametersDesc(List parametersDesc) {
		this.parametersDesc = parametersDesc;
	}
}
