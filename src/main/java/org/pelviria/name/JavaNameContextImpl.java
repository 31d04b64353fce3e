/*
 * Keeps name-to-object bindings in memory behind the javax.naming.Context calls. Each Name
 * overload converts its argument with toString and calls the String form, so a CompositeName "a/b"
 * and the string "a/b" reach the same entry. lookup and unbind report an absent key as
 * NameNotFoundException. bind refuses a key that is already present and then stores through
 * rebind, which overwrites. Listing works only for the empty name and copies the table into a
 * ListEnumeration. Subcontexts are refused, links are resolved as plain lookups, and the
 * environment is a separate table that is handed out only as a copy.
 */
package org.pelviria.name;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;

/**
 * In-memory naming context: a flat table from the string form of a name to its object. Names are
 * not split into subcontexts, so "jdbc/ds" is one entry. Results of list and listBindings, and the
 * name parser, are serializable, so they can be returned over RMI-IIOP.
 */
public class JavaNameContextImpl implements Context {

    /**
     * Keyed by the string form of the name. Hashtable rejects a null key or value, so a stored
     * value is never null, which is why lookup and unbind can treat null as "absent".
     */
    private Map bindings = new Hashtable();

    /**
     * Filled only by addToEnvironment and removeFromEnvironment; nothing else in this class reads
     * it, so it never changes how names resolve.
     */
    private Hashtable environment = new Hashtable();

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public Object lookup(String name) throws NamingException {
        Object obj = bindings.get(name);
        if (obj == null) {
            throw new NameNotFoundException("not found: " + name);
        }
        return obj;
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name.toString(), obj);
    }

    /**
     * The lock makes the containsKey check and the store through rebind one step with respect to
     * the other synchronized methods of this instance, which are rename and enumerate.
     */
    public synchronized void bind(String name, Object obj) throws NamingException {
        if (bindings.containsKey(name)) {
            throw new NameAlreadyBoundException("already binded name:" + name);
        }
        // Reaching this line means the name was free, so rebind acts as a plain insert.
        rebind(name, obj);
    }

    public void rebind(Name name, Object obj) throws NamingException {
        rebind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) throws NamingException {
        bindings.put(name, obj);
    }

    public void unbind(Name name) throws NamingException {
        unbind(name.toString());
    }

    public void unbind(String name) throws NamingException {
        // Hashtable.remove returns the old value, and stored values are never null, so null here
        // means the name was not bound.
        if (bindings.remove(name) == null) {
            throw new NameNotFoundException("not found: " + name);
        }
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        rename(oldName.toString(), newName.toString());
    }

    /**
     * The order keeps the table unchanged on failure. lookup throws first if oldName is unknown,
     * then bind throws NameAlreadyBoundException if newName is taken, and only after both succeed
     * is oldName removed. Renaming "x" to "x" therefore fails in bind and leaves "x" bound.
     */
    public synchronized void rename(String oldName, String newName) throws NamingException {
        Object obj = lookup(oldName);
        bind(newName, obj);
        unbind(oldName);
    }

    public NamingEnumeration list(Name name) throws NamingException {
        return list(name.toString());
    }

    public NamingEnumeration list(String name) throws NamingException {
        return enumerate(name, false);
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        return listBindings(name.toString());
    }

    public NamingEnumeration listBindings(String name) throws NamingException {
        return enumerate(name, true);
    }

    // only the context itself, named "", can be listed
    private synchronized NamingEnumeration enumerate(String name, boolean withObjects) throws NamingException {
        // A non-empty name is looked up first, so an unknown name reports NameNotFoundException,
        // while a bound name such as "jdbc/ds" reports NotContextException.
        if (name.length() > 0) {
            lookup(name);
            throw new NotContextException("name:[" + name + "] is not a context");
        }
        // Binding and NameClassPair objects are built now, under this instance's lock, so later
        // binds or unbinds do not change an enumeration already returned.
        List list = new ArrayList();
        Iterator itor = bindings.entrySet().iterator();
        while (itor.hasNext()) {
            Map.Entry entry = (Map.Entry) itor.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (withObjects) {
                list.add(new Binding(key, value));
            } else {
                // NameClassPair carries only the class name of the bound object, so list never
                // hands out the objects themselves.
                list.add(new NameClassPair(key, value.getClass().getName()));
            }
        }
        return new ListEnumeration(list);
    }

    public void destroySubcontext(Name name) throws NamingException {
        destroySubcontext(name.toString());
    }

    public void destroySubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("no subcontexts: " + name);
    }

    public Context createSubcontext(Name name) throws NamingException {
        return createSubcontext(name.toString());
    }

    public Context createSubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("no subcontexts: " + name);
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public NameParser getNameParser(Name name) throws NamingException {
        return new CompositeNameParser();
    }

    public NameParser getNameParser(String name) throws NamingException {
        return new CompositeNameParser();
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        // The prefix is cloned before addAll so the caller's Name is not modified; for example,
        // name "c" with prefix "a/b" gives "a/b/c".
        return ((Name) prefix.clone()).addAll(name);
    }

    public String composeName(String name, String prefix) throws NamingException {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException {
        return environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException {
        return environment.remove(propName);
    }

    public Hashtable getEnvironment() throws NamingException {
        // Changes to the returned Hashtable do not reach this context's environment.
        return (Hashtable) environment.clone();
    }

    public void close() throws NamingException {
    }

    public String getNameInNamespace() throws NamingException {
        return "";
    }

    static class CompositeNameParser implements NameParser, Serializable {
        public Name parse(String name) throws NamingException {
            return new CompositeName(name);
        }
    }

    /**
     * hasMore/next and hasMoreElements/nextElement share one index, so mixing the two styles
     * advances a single cursor over the list; close does nothing.
     */
    static class ListEnumeration implements NamingEnumeration, Serializable {
        private List list;
        private int index = 0;

        ListEnumeration(List list) {
            this.list = list;
        }

        public Object next() throws NamingException {
            return nextElement();
        }

        public boolean hasMore() throws NamingException {
            return hasMoreElements();
        }

        public boolean hasMoreElements() {
            return index < list.size();
        }

        public Object nextElement() {
            return list.get(index++);
        }

        public void close() throws NamingException {
        }
    }
}
