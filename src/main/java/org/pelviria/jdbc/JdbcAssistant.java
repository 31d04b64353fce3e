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
            
            // The pool is registered under its name before the JNDI bind. If the bind fails, the
            // pool stays registered.
            PoolManager.getInstance().putPool(desc.getPoolName(), pool);
            DataSource    dataSource = new DataSourceImpl(pool, desc.getPoolName());
            
            context.bind(desc.getJndiName(), dataSource);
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
            Pool          pool       = PoolFactory.create(desc);
            
            PoolManager.getInstance().putPool(desc.getPoolName(), pool);
            DataSource    dataSource = new DataSourceImpl(pool, desc.getPoolName());
            
            // Only the unbind affects JNDI here; the pool built and stored just above replaces any
            // pool of the same name in the manager.
            context.unbind(desc.getJndiName());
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
