package org.pelviria.jdbc;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.pelviria.jmservice.J2eeAssistant;
import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentAlreadyExistException;
import org.pelviria.jmservice.J2eeComponentException;
import org.pelviria.jmservice.J2eeComponentNotFoundException;

/**
 * JDBC assistant
 */


public class JdbcAssistant implements J2eeAssistant {
    private Context context;

    public JdbcAssistant(Context ctx) {
        context = ctx;
    }

    public void deploy(J2eeComponent com) throws J2eeComponentException {
        try {
            JdbcComponent jdbcCom    = (JdbcComponent)com;
            JdbcDesc      desc       = (JdbcDesc) jdbcCom.getComDesc();
            // PoolFactory returns null for a type other than Local or XA, and that null is
            // registered and wrapped unchanged.
            Pool          pool       = PoolFactory.create(desc);
            
            DataSource    dataSource = new DataSourceImpl(pool, desc.getPoolName());
            
            context.bind(desc.getJndiName(), dataSource);
            // The pool is registered under its name only once the JNDI bind has succeeded, so a
            // failed bind leaves any pool of that name in place.
            PoolManager.getInstance().putPool(desc.getPoolName(), pool);
        } catch (NameAlreadyBoundException e) {
            // An already-bound JNDI name is reported as the more specific component-exists error.
            // This catch must stay ahead of the general NamingException catch.
            throw new J2eeComponentAlreadyExistException(e.getMessage());
        } catch (NamingException e) {
            throw new J2eeComponentException(e.getMessage());
        }
    }

    public void undeploy(J2eeComponent com) throws J2eeComponentException {
        try {
            JdbcComponent jdbcCom    = (JdbcComponent)com;
            JdbcDesc      desc       = (JdbcDesc) jdbcCom.getComDesc();
            
            context.unbind(desc.getJndiName());
            // The pool goes with its data source: it leaves the manager and its connections are
            // closed.
            PoolManager.getInstance().removePool(desc.getPoolName());
        } catch (NameNotFoundException e) {
            throw new J2eeComponentNotFoundException(e.getMessage());
        } catch (NamingException e) {
            throw new J2eeComponentException(e.getMessage());
        }
    }

    public void redeploy(J2eeComponent com) throws J2eeComponentException {
        // Redeploy unbinds first, so deploy can bind the same name again; a name that was never
        // bound makes undeploy throw and deploy is skipped.
        undeploy(com);
        deploy(com);
    }
}
