/*
 * Declares a static method from a PropertyDesc to a string that returns null for every input.
 */
package org.pelviria.bean;

public class PropertyXMLEncoder {
	public static String decode(PropertyDesc desc){
		return null;
	}
}
