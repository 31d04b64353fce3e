/*
 * J2eeComponentException subtype, made with or without a message, catchable apart from other
 * component failures.
 */
package org.pelviria.jmservice;

public class J2eeComponentAlreadyExistException extends J2eeComponentException {
	public J2eeComponentAlreadyExistException() {
	}

	public J2eeComponentAlreadyExistException(String message) {
		super(message);
	}
}
