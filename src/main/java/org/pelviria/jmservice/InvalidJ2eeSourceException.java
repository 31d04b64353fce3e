/*
 * Parse exception that can carry the offending Source; toString then reads "invalid J2ee source: "
 * plus that source, and otherwise gives the inherited text.
 */
package org.pelviria.jmservice;

import org.pelviria.service.Source;

public class InvalidJ2eeSourceException extends J2eeParseException {
	
	private Source source;

	public InvalidJ2eeSourceException() {
	}

	public InvalidJ2eeSourceException(String message) {
		super(message);
	}
	
	public InvalidJ2eeSourceException(Source source){
		this.source=source;
	}
	
	public String toString(){
		if(source==null){
			return super.toString();
		}else{
			return "invalid J2ee source: " +source;
		}
	}
}
