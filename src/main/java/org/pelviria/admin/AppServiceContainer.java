/*
 * Registry of services keyed by name, with a list alongside that keeps registration order; every
 * method is synchronized on the container. Registering a taken name or removing an unknown one
 * throws.
 */
package org.pelviria.admin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.pelviria.jmservice.J2eeContainer;
import org.pelviria.jmservice.J2eeService;
import org.pelviria.jmservice.ServiceAlreadyExistException;
import org.pelviria.jmservice.ServiceNotFoundException;

public class AppServiceContainer implements J2eeContainer {

	private Map serviceMap = new HashMap();

	private List serviceList = new ArrayList();

	public synchronized void register(String name, J2eeService service) throws ServiceAlreadyExistException {
		if (serviceMap.get(name) != null){
			throw new ServiceAlreadyExistException("service:[" + name + "] is already exist!");
		}
		serviceMap.put(name, service);
		serviceList.add(service);
	}

	public synchronized void unregister(String name) throws ServiceNotFoundException {
		if (serviceMap.get(name) == null){
			throw new ServiceNotFoundException("service:[" + name + "] is not found!");
		}
		serviceList.remove(serviceMap.get(name));
		serviceMap.remove(name);
	}

	public synchronized Collection getAllService(){
		// Returns the internal list itself, so callers iterate it outside this lock and see later
		// changes.
		return serviceList;
	}



}
