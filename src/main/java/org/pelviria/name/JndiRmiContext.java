/*
 * Declares the remote counterpart of each javax.naming.Context method, with the same names and
 * parameter types. This parallel is what lets the client's reflective handler find every method
 * and the server servant implement each one by delegation. Extending Remote and adding
 * RemoteException to every signature makes it an RMI remote interface. Arguments and results that
 * are not remote objects travel by value.
 */
package org.pelviria.name;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * The naming context exported over RMI-IIOP: the calls of javax.naming.Context, each of which may
 * also fail remotely.
 */
public interface JndiRmiContext extends Remote {
    public Object lookup(Name name) throws NamingException, RemoteException;
    public Object lookup(String name) throws NamingException, RemoteException;
    public void bind(Name name, Object obj) throws NamingException, RemoteException;
    public void bind(String name, Object obj) throws NamingException, RemoteException;
    public void rebind(Name name, Object obj) throws NamingException, RemoteException;
    public void rebind(String name, Object obj) throws NamingException, RemoteException;
    public void unbind(Name name) throws NamingException, RemoteException;
    public void unbind(String name) throws NamingException, RemoteException;
    public void rename(Name oldName, Name newName) throws NamingException, RemoteException;
    public void rename(String oldName, String newName) throws NamingException, RemoteException;
    /**
     * The enumeration is copied to the caller, so the implementation behind it must return a
     * serializable one.
     */
    public NamingEnumeration list(Name name) throws NamingException, RemoteException;
    public NamingEnumeration list(String name) throws NamingException, RemoteException;
    public NamingEnumeration listBindings(Name name) throws NamingException, RemoteException;
    public NamingEnumeration listBindings(String name) throws NamingException, RemoteException;
    public void destroySubcontext(Name name) throws NamingException, RemoteException;
    public void destroySubcontext(String name) throws NamingException, RemoteException;
    /**
     * The returned Context would also have to be copied to the caller; the servant's Java context
     * refuses subcontexts, so this throws instead.
     */
    public Context createSubcontext(Name name) throws NamingException, RemoteException;
    public Context createSubcontext(String name) throws NamingException, RemoteException;
    public Object lookupLink(Name name) throws NamingException, RemoteException;
    public Object lookupLink(String name) throws NamingException, RemoteException;
    /**
     * The caller receives a copy of the parser, which works on its own side without further remote
     * calls.
     */
    public NameParser getNameParser(Name name) throws NamingException, RemoteException;
    public NameParser getNameParser(String name) throws NamingException, RemoteException;
    public Name composeName(Name name, Name prefix) throws NamingException, RemoteException;
    public String composeName(String name, String prefix) throws NamingException, RemoteException;
    public Object addToEnvironment(String propName, Object propVal) throws NamingException, RemoteException;
    public Object removeFromEnvironment(String propName) throws NamingException, RemoteException;
    /**
     * The Hashtable reaches the caller as a copy, so changes made to it there never affect the
     * server.
     */
    public Hashtable getEnvironment() throws NamingException, RemoteException;
    public void close() throws NamingException, RemoteException;
    public String getNameInNamespace() throws NamingException, RemoteException;
}
