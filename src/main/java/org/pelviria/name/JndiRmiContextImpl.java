/*
 * Routes naming calls between two back ends fixed at construction. corbaContext may be null; in
 * that case isCorbaObject is always false, every binding goes to javaContext, and not-found errors
 * propagate unchanged. The Name overloads of lookup, bind, rebind and unbind convert the name to a
 * string and reuse the String versions. The remaining Name overloads pass the Name straight to the
 * Java context.
 */
package org.pelviria.name;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * Servant of the J2EE naming service. Names bound to CORBA objects go to the CORBA naming context,
 * all other names to the Java context; a lookup or unbind that the Java context does not find is
 * tried in the CORBA context, when there is one. Every other call goes to the Java context.
 */
public class JndiRmiContextImpl implements JndiRmiContext {

    private Context javaContext;

    /**
     * May be null. Every use is preceded by a null check, either through isCorbaObject or an
     * explicit test in the catch blocks.
     */
    private CorbaNameContext corbaContext;

    public JndiRmiContextImpl(Context javaContext, CorbaNameContext corbaContext) {
        this.javaContext = javaContext;
        this.corbaContext = corbaContext;
    }

    private boolean isCorbaObject(Object obj) {
        // With no CORBA context, even a CORBA object is bound in the Java context.
        return corbaContext != null && obj instanceof org.omg.CORBA.Object;
    }

    public Object lookup(Name name) throws NamingException, RemoteException {
        return lookup(name.toString());
    }

    /**
     * The Java context is tried first, so a name bound in both contexts resolves to the Java
     * binding; for example, "x" bound to a String hides a CORBA binding of "x".
     */
    public Object lookup(String name) throws NamingException, RemoteException {
        try {
            return javaContext.lookup(name);
        } catch (NameNotFoundException e) {
            // Rethrowing the original exception keeps the Java context's message when there is
            // nowhere else to look.
            if (corbaContext == null) throw e;
            return corbaContext.lookup(name);
        }
    }

    public void bind(Name name, Object obj) throws NamingException, RemoteException {
        bind(name.toString(), obj);
    }

    /**
     * The target is chosen by the object's type, not by the name. The same name can therefore be
     * bound once in each context, because bind's duplicate check covers only the chosen context.
     */
    public void bind(String name, Object obj) throws NamingException, RemoteException {
        if (isCorbaObject(obj)) {
            corbaContext.bind(name, obj);
        } else {
            javaContext.bind(name, obj);
        }
    }

    public void rebind(Name name, Object obj) throws NamingException, RemoteException {
        rebind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) throws NamingException, RemoteException {
        if (isCorbaObject(obj)) {
            corbaContext.rebind(name, obj);
        } else {
            javaContext.rebind(name, obj);
        }
    }

    public void unbind(Name name) throws NamingException, RemoteException {
        unbind(name.toString());
    }

    public void unbind(String name) throws NamingException, RemoteException {
        try {
            // Same order as lookup, so unbinding a name bound in both contexts removes only the
            // Java binding, leaving the CORBA one visible to later lookups.
            javaContext.unbind(name);
        } catch (NameNotFoundException e) {
            if (corbaContext == null) throw e;
            corbaContext.unbind(name);
        }
    }

    public void rename(Name oldName, Name newName) throws NamingException, RemoteException {
        // rename and all later calls use only the Java context, so names held in the CORBA context
        // can be looked up and unbound but not renamed or listed.
        javaContext.rename(oldName, newName);
    }

    public void rename(String oldName, String newName) throws NamingException, RemoteException {
        javaContext.rename(oldName, newName);
    }

    public NamingEnumeration list(Name name) throws NamingException, RemoteException {
        return javaContext.list(name);
    }

    public NamingEnumeration list(String name) throws NamingException, RemoteException {
        return javaContext.list(name);
    }

    public NamingEnumeration listBindings(Name name) throws NamingException, RemoteException {
        return javaContext.listBindings(name);
    }

    public NamingEnumeration listBindings(String name) throws NamingException, RemoteException {
        return javaContext.listBindings(name);
    }

    public void destroySubcontext(Name name) throws NamingException, RemoteException {
        javaContext.destroySubcontext(name);
    }

    public void destroySubcontext(String name) throws NamingException, RemoteException {
        javaContext.destroySubcontext(name);
    }

    public Context createSubcontext(Name name) throws NamingException, RemoteException {
        return javaContext.createSubcontext(name);
    }

    public Context createSubcontext(String name) throws NamingException, RemoteException {
        return javaContext.createSubcontext(name);
    }

    public Object lookupLink(Name name) throws NamingException, RemoteException {
        return javaContext.lookupLink(name);
    }

    public Object lookupLink(String name) throws NamingException, RemoteException {
        return javaContext.lookupLink(name);
    }

    public NameParser getNameParser(Name name) throws NamingException, RemoteException {
        return javaContext.getNameParser(name);
    }

    public NameParser getNameParser(String name) throws NamingException, RemoteException {
        return javaContext.getNameParser(name);
    }

    public Name composeName(Name name, Name prefix) throws NamingException, RemoteException {
        return javaContext.composeName(name, prefix);
    }

    public String composeName(String name, String prefix) throws NamingException, RemoteException {
        return javaContext.composeName(name, prefix);
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException, RemoteException {
        return javaContext.addToEnvironment(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException, RemoteException {
        return javaContext.removeFromEnvironment(propName);
    }

    public Hashtable getEnvironment() throws NamingException, RemoteException {
        return javaContext.getEnvironment();
    }

    public void close() throws NamingException, RemoteException {
        javaContext.close();
    }

    public String getNameInNamespace() throws NamingException, RemoteException {
        return javaContext.getNameInNamespace();
    }
}
