/*
 * ParseException subtype for this package; its constructors only pass an optional message up.
 */
package org.pelviria.jmservice;

import org.pelviria.service.ParseException;

public class J2eeParseException extends ParseException {
	public J2eeParseException() {
	}

	public J2eeParseException(String message) {
		super(message);
	}
}
