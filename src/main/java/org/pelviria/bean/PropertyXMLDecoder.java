/*
 * Declares a static decode from a string to a PropertyDesc that returns null for every input.
 */
package org.pelviria.bean;

public class PropertyXMLDecoder {
	public static PropertyDesc decode(String propsXML){
		return null;
	}
}
