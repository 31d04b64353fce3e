/*
 * Boots the application's services. startup reads service.xml from the config folder, deploys
 * every service the parser yields into the container through the assistant, calls init on each
 * registered service and then startup on each, and finally registers itself. setContainer must be
 * called before startup. Any deploy failure prints its trace and exits the JVM with -1.
 */
package org.pelviria.admin;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.log.Logger;
import org.pelviria.sysUtil.SystemFolder;


public class AppServiceAdmin extends J2eeService {

    private Logger logger = Logger.getLogger(AppServiceAdmin.class);

    private AppServiceContainer container;

    public void init() {

    }

    public void startup() {
        deployApplicationService();
        initApplicationService();
        runApplicationService();
        // Registering last keeps this admin out of the container while the init and startup loops
        // run, so runApplicationService does not call its startup again.
        registerSelf();
    }
    
    private void registerSelf(){
        try{
            // A missing descriptor, one of another type, or an id already taken is ignored
            // silently.
            AppServiceBeanDesc desc = (AppServiceBeanDesc) getDesc();
            container.register(desc.getId(), this);
        }catch(Exception ex){
        }
    }

    public void stop() {

    }

    public void setContainer(AppServiceContainer container) {
        this.container = container;
    }

    protected void deployApplicationService() {
        try {
            String serviceFile = getServiceFile();
            File file = new File(serviceFile);
            J2eeSource source = new J2eeSource(file);
            if (getDiscriminator().identify(source)) {
                List list = getParser().resolve(source);
                for (int i = 0; i < list.size(); i++) {
                    J2eeService service = (J2eeService) list.get(i);
                    logger.debug("Deploying service: " + service);
                    getAssistant().deploy(service);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A deploy failure ends the process before any service is initialized.
            System.exit(-1);
        }
    }

    protected void initApplicationService() {
        // Services are visited in registration order, because the container keeps them in a list.
        Collection col = container.getAllService();
        Iterator itor = col.iterator();
        while (itor.hasNext()) {
            J2eeService service = (J2eeService) itor.next();
            logger.debug("Initializing service: " + service);
            service.init();
        }
    }

    protected void runApplicationService() {
        Collection col = container.getAllService();
        Iterator itor = col.iterator();
        while (itor.hasNext()) {
            J2eeService service = (J2eeService) itor.next();
            logger.debug("Launching service: " + service);
            service.startup();
        }
    }

    protected String getServiceFile() {
        return SystemFolder.getConfigFolder() + File.separator + "service.xml";
    }

}
