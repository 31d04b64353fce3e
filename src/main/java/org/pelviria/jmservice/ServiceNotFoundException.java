/*
 * ServiceException subtype with an optional message; its constructors add no behaviour of their
 * own.
 */
package org.pelviria.jmservice;

public class ServiceNotFoundException extends ServiceException {
	public ServiceNotFoundException() {
	}

	public ServiceNotFoundException(String message) {
		super(message);
	}

}
