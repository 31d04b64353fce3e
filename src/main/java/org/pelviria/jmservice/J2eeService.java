/*
 * Abstract J2eeComponent that is also a Service. It holds a parser, an assistant and a
 * discriminator that callers supply through setters, and each getter returns null until its setter
 * has run. Subclasses supply the init, startup and stop steps.
 */
package org.pelviria.jmservice;

import org.pelviria.service.Service;

public abstract class J2eeService extends J2eeComponent implements Service{
	
	private J2eeSourceParser parser;
	private J2eeAssistant assistant;
	private J2eeSourceDiscriminator discriminator;
	
	//get and set methods
	
	public J2eeSourceParser getParser() {
		return parser;
	}

	public void setParser(J2eeSourceParser parser) {
		this.parser = parser;
	}

	public J2eeAssistant getAssistant() {
		return assistant;
	}

	public void setAssistant(J2eeAssistant assistant) {
		this.assistant = assistant;
	}

	public J2eeSourceDiscriminator getDiscriminator() {
		return discriminator;
	}

	public void setDiscriminator(J2eeSourceDiscriminator discriminator) {
		this.discriminator = discriminator;
	}
	
	public abstract void init();
	public abstract void startup();
	public abstract void stop();
	
}
