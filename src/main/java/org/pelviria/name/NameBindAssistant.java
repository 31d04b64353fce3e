/*
 * Carries out the deploy steps for name bindings. deploy loads the described class through the
 * loader held in SystemClassLoaderStorer.systemClassLoader, creates an instance with the
 * no-argument constructor, and binds it under the JNDI name. undeploy removes that name. redeploy
 * is undeploy followed by deploy, so a fresh instance replaces the old one. Every failure is
 * wrapped in J2eeComponentException naming the desc.
 */
package org.pelviria.name;

import javax.naming.Context;
import javax.naming.NamingException;

import org.pelviria.jmservice.J2eeAssistant;
import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentException;
import org.pelviria.storage.SystemClassLoaderStorer;

/**
 * Binds a new instance of each NameBindComponent's class under its JNDI name, and unbinds it.
 */
public class NameBindAssistant implements J2eeAssistant {
    private Context context;

    public NameBindAssistant(Context ctx) {
        context = ctx;
    }

    public void deploy(J2eeComponent com) throws J2eeComponentException {
        NameBindDesc desc = (NameBindDesc) com.getDesc();
        try {
            // Passing true runs the class's static initialisers before newInstance is called.
            Class cls = Class.forName(desc.getClassName(), true, SystemClassLoaderStorer.systemClassLoader);
            context.bind(desc.getJndi(), cls.newInstance());
        } catch (Exception e) {
            throw new J2eeComponentException("fail to bind " + desc, e);
        }
    }

    public void undeploy(J2eeComponent com) throws J2eeComponentException {
        NameBindDesc desc = (NameBindDesc) com.getDesc();
        try {
            context.unbind(desc.getJndi());
        } catch (NamingException e) {
            throw new J2eeComponentException("fail to unbind " + desc, e);
        }
    }

    public void redeploy(J2eeComponent com) throws J2eeComponentException {
        // If undeploy throws, deploy is not attempted and the name stays unbound or unchanged.
        undeploy(com);
        deploy(com);
    }
}
