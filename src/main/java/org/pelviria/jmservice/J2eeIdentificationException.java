/*
 * IdentificationException subtype whose two constructors only pass an optional message up to the
 * base class.
 */
package org.pelviria.jmservice;

import org.pelviria.service.IdentificationException;

/**
 * 源鉴定/识别的异常
 * 
 *
 */
public class J2eeIdentificationException extends IdentificationException {
    
	public J2eeIdentificationException() {
	}

	public J2eeIdentificationException(String message) {
		super(message);
	}
}
