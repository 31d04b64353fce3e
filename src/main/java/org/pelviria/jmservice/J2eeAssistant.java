/*
 * Assistant contract that deploys, undeploys or redeploys a J2eeComponent, reporting any failure
 * as J2eeComponentException.
 */
package org.pelviria.jmservice;

import org.pelviria.service.Assistant;

public interface J2eeAssistant extends Assistant{
	
	public void deploy(J2eeComponent component)throws J2eeComponentException;
	public void undeploy(J2eeComponent component)throws J2eeComponentException;
	public void redeploy(J2eeComponent component)throws J2eeComponentException;

}
