/*
 * Discriminator subtype that also answers, through identify, whether it recognizes a given
 * J2eeComponent.
 */
package org.pelviria.jmservice;

import org.pelviria.service.Discriminator;

public interface J2eeSourceDiscriminator extends Discriminator{
	
	public boolean identify(J2eeComponent component);

}
