/*
 * J2eeIdentificationException subtype with an optional message, catchable apart from other
 * identification failures.
 */
package org.pelviria.jmservice;

/** 
 * 源定义模糊的异常
 * 
 *
 */
public class UnclearSourceException extends J2eeIdentificationException {
	
	public UnclearSourceException() {
	}

	public UnclearSourceException(String message) {
		super(message);
	}
}
