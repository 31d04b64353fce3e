package org.pelviria.init;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.log.Logger;

public class SystemInitService extends J2eeService {
    /**
     * The class object is looked up once and cached in the static field; later instances reuse it.
     */
    private  Logger logger  = Logger.getLogger(SystemInitService.cachedClass != null?
    SystemInitService.cachedClass :
    (SystemInitService.cachedClass = loadClass("org.pelviria.init.SystemInitService")));

    static Class cachedClass;

    @Override
    public void init() {
    }

    /**
     * 初始化JMIN环境，包括文件系统的初始化和类库装载。
     */
    @Override
    public void startup() {
        // Startup creates the server folders and then installs a class loader over the lib
        // archives.
        InitHelper.init();
    }
    
    
    @Override
    public void stop() {

    }
    
    /**
     * Load class in the Class path
     */
    static Class loadClass(String paramString) {
        // A missing class is rethrown as NoClassDefFoundError, so the failure surfaces as an Error
        // rather than a checked exception.
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }
}
