/*
 * A service whose startup runs InitHelper.init, which creates the server folders and loads the lib
 * jars; init and stop do nothing.
 */
package org.pelviria.init;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.log.Logger;

public class SystemInitService extends J2eeService {
    private  Logger logger  = Logger.getLogger(SystemInitService.class);

    @Override
    public void init() {
    }

    /**
     * 初始化JMIN环境，包括文件系统的初始化和类库装载。
     */
    @Override
    public void startup() {
        InitHelper.init();
    }
    
    
    @Override
    public void stop() {

    }
}
