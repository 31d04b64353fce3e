/*
 * Runs the core application service: init wires a parser, a discriminator, an assistant and one
 * ControlServiceContainer shared by the assistant and the service. startup then deploys,
 * initializes and runs the application services in that order before blocking the calling thread.
 * The service configuration is read from control.xml in the system config folder.
 */
package org.pelviria.core;

import java.io.File;

import org.pelviria.admin.AppServiceAdmin;
import org.pelviria.log.Logger;
import org.pelviria.sysUtil.SystemFolder;

public final class CoreService extends AppServiceAdmin {
	private static Logger logger = Logger.getLogger(CoreService.class);
	private Object lock = new Object();

	@Override
	public void init() {
		// 1. create parser instance
		setParser(new CoreParser());
		// 2. create discriminator instance
		setDiscriminator(new CoreDiscriminator());
		// 3. create assistant
		CoreAssistant assistant = new CoreAssistant();
		ControlServiceContainer container = new ControlServiceContainer();
		assistant.setContainer(container);
		setAssistant(assistant);
		// 4. construct service container
		setContainer(container);
	}

	/**
	 * Each step starts only after the previous one returns, and startup itself returns only once
	 * the wait at the end ends.
	 */
	@Override
	public void startup() {
		deployService();
		initService();
		runService();
		awaitShutdown();
	}

	// block the calling thread until the lock is notified or interrupted
	private void awaitShutdown() {
		synchronized (lock) {
			try {
				lock.wait();
			} catch (InterruptedException ex) {
			}
		}
	}

	@Override
	public void stop() {

	}

	private void deployService() {
		deployApplicationService();
	}

	private void initService() {
		initApplicationService();
	}

	private void runService() {
		runApplicationService();
	}

	@Override
	protected String getServiceFile() {
		return SystemFolder.getConfigFolder() + File.separator + "control.xml";
	}
}
