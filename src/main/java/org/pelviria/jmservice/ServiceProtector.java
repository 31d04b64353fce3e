/*
 * InvocationHandler that keeps a J2eeService, yet invoke returns null for every proxied call
 * without touching the service or the arguments.
 */
package org.pelviria.jmservice;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ServiceProtector implements InvocationHandler{
	private J2eeService service;
	public ServiceProtector(J2eeService service){
		this.service=service;
	}
	public Object invoke(Object proxy, Method method, Object[] args)throws Throwable {
		return null;
	}	

}
