/*
 * J2eeComponentException subtype, base of ServiceAlreadyExistException and
 * ServiceNotFoundException.
 */
package org.pelviria.jmservice;

public class ServiceException extends J2eeComponentException {
	public ServiceException() {
	}

	public ServiceException(String message) {
		super(message);
	}

}
