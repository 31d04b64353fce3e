package org.pelviria.admin;

import org.pelviria.jmservice.J2eeAssistant;
import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentException;
import org.pelviria.jmservice.J2eeService;

/**
 * Registers service components in the container under the id of their AppServiceBeanDesc; any other
 * component type is ignored.
 */
public class AdminAssistant implements J2eeAssistant {

	private AppServiceContainer container;

	public void deploy(J2eeComponent com) throws J2eeComponentException {

		if (com instanceof J2eeService) {
			J2eeService service = (J2eeService) com;

			// The descriptor must be an AppServiceBeanDesc or the cast throws ClassCastException;
			// setContainer must have been called first.
			AppServiceBeanDesc desc = (AppServiceBeanDesc) service.getDesc();
			container.register(desc.getId(), service);

		}
	}

	public void undeploy(J2eeComponent com) throws J2eeComponentException {

		if (com instanceof J2eeService) {
			J2eeService service = (J2eeService) com;
			AppServiceBeanDesc desc = (AppServiceBeanDesc) service.getDesc();
			container.unregister(desc.getId());
		}
	}

	/**
	 * Unregisters before registering again, so an id not yet registered makes undeploy throw and
	 * nothing is deployed.
	 */
	public void redeploy(J2eeComponent com) throws J2eeComponentException {
		if (com instanceof J2eeService) {
			undeploy(com);
			deploy(com);
		}
	}

	public void setContainer(AppServiceContainer container) {
		this.container = container;
	}
}
