package org.pelviria.jmservice;

public class J2eeComponentException extends Exception {
	/**
	 * Also given to Throwable as its cause, so getCause and stack traces show it.
	 */
	private Throwable cause;

	public J2eeComponentException() {
	}

	public J2eeComponentException(String message) {
		super(message);
	}

	public J2eeComponentException(String message, Throwable cause) {
		super(message, cause);
		this.cause = cause;
	}

	/**
	 * When a cause is set, its toString replaces the message passed to the constructor.
	 */
	public String getMessage() {
		if (cause == null) {
			return super.getMessage();
		} else {
			return cause.toString();
		}
	}

}
