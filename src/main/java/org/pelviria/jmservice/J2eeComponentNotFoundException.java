/*
 * J2eeComponentException subtype with an optional message, catchable apart from other component
 * failures.
 */
package org.pelviria.jmservice;

public class J2eeComponentNotFoundException extends J2eeComponentException {
	public J2eeComponentNotFoundException() {
	}

	public J2eeComponentNotFoundException(String message) {
		super(message);
	}

}
