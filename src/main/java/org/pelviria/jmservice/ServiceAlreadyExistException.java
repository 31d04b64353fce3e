/*
 * ServiceException subtype with an optional message, catchable apart from other service failures.
 */
package org.pelviria.jmservice;

public class ServiceAlreadyExistException extends ServiceException {
	public ServiceAlreadyExistException() {
		
	}
	
	public ServiceAlreadyExistException(String message) {
		super(message);
	}
}
