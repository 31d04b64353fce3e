package org.pelviria.jdbc;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.pelviria.jmservice.J2eeService;
import org.pelviria.log.Logger;

public class JdbcService extends J2eeService {
    private static Logger logger = Logger.getLogger(JdbcService.class);
    
    private  Context context ;
    
    public JdbcService() {
        
    }
    
    @Override
    public void init() {
       // The context is null if InitialContext cannot be built; the failure is only logged, and
       // the service then takes no data source sources.
       context = createContext();
       if (context != null) {
           setParser(new JdbcParser());
           setDiscriminator(new JdbcDiscriminator());
           setAssistant(new JdbcAssistant(context));
       }
    }

    @Override
    public void startup() {

    }
    
    @Override
    public void stop() {
       logger.info("JDBC Service has been stop!");
    }

    private Context createContext(){
        try {
            return new InitialContext();
        } catch (NamingException e) {
            logger.info("fail to resolve name context,please check file jndi.properties" );
            return null;
        }
    }
}
