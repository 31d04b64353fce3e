/*
 * Forwards each naming call of the JndiRmiContext interface either over CORBA to a remote servant
 * or directly to a servant in the same process. Each interface method first asks Util.isLocal. On
 * the remote path it opens a request named after the operation, marshals the arguments, invokes,
 * reads the reply and maps CORBA failures to RMI exceptions. On the local path it gets the servant
 * from _servant_preinvoke, copies most arguments and results through the ORB so the caller sees
 * pass-by-value behaviour, and pairs the call with _servant_postinvoke. Class objects needed for
 * marshalling are resolved lazily by class$ and cached in static fields that all methods share.
 */
package org.pelviria.name;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

/**
 * Stub supplies, through its ObjectImpl base, the _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb calls used below. Each of these goes through
 * the delegate the ORB sets on the stub, so an instance works only after it has been connected or
 * unmarshalled as an object reference. Every interface method repeats one pattern and differs only
 * in the operation name, how arguments are written and copied, and how the result is read.
 */
public class _JndiRmiContext_Stub extends Stub implements org.pelviria.name.JndiRmiContext {

    /**
     * Single repository id returned by _ids; the ORB takes this list as the set of interface types
     * the stub claims to support.
     */
    private static final String[] repositoryIds = { "RMI:org.pelviria.name.JndiRmiContext:0000000000000000" };

    /**
     * Hands out the shared static array itself, not a copy, so callers must treat it as read-only;
     * a write into it would change the ids reported by every instance.
     */
    public java.lang.String[] _ids() {
        return repositoryIds;
    }

    /**
     * Looks up a Name and returns whatever object comes back. The return type is Object, so on the
     * remote path the reply is read as a CORBA any, and on the local path the result is copied
     * through the ORB before it reaches the caller.
     */
    public java.lang.Object lookup(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        // Locality is decided afresh on every call, including the nested calls made for a retry,
        // so one stub can take the remote path on one call and the local path on the next.
        if (!Util.isLocal(this)) {
            try {
                // Starts as null so that the finally block can hand back whatever reply stream
                // exists on every exit: the normal reply, the stream of an application exception,
                // or none when the request failed before any reply arrived.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Opens a request under the operation name the servant side dispatches on. The
                    // suffix after the double underscore carries the parameter types, which keeps
                    // the two lookup overloads apart on the wire (Name here, String in the next
                    // method). The true flag asks for a reply, which this call needs to get its
                    // result.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("lookup__javax_naming_Name", true);
                    // Marshals the Name as a value with javax.naming.Name as its declared type.
                    // The Class is fetched through class$ only while the static cache is still
                    // null; later calls reuse the cached one.
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // _invoke sends the request and returns the reply stream; readAny then decodes
                    // the any that carries the looked-up object together with its own type code.
                    // The value is fully read here, before the finally block releases the stream.
                    return (java.lang.Object)Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // A server-side application exception arrives as its repository id string
                    // followed by the exception value, so the id has to be read first to know
                    // which class to unmarshal next.
                    String id = in.read_string();
                    // NamingException is the only application exception this operation declares
                    // besides RemoteException, so this is the only id that can be turned back into
                    // a typed exception.
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        // Unmarshals the exception value and rethrows it as the same checked
                        // NamingException the servant threw; it is not a SystemException, so the
                        // outer handler lets it pass.
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    // Any other id is reported with the id itself as the message, because the stub
                    // has no class to decode that value into.
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // The ORB asks for the request to be sent again, for example after a location
                    // forward. Calling lookup anew builds a fresh request and re-checks locality,
                    // and each such signal adds one nested call.
                    return lookup(arg0);
                } finally {
                    // Returns the reply stream to the ORB on every exit from the inner try; in is
                    // still null when no reply stream was obtained.
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                // CORBA system exceptions, such as a lost connection or a missing object, become
                // the matching java.rmi.RemoteException subclass, which the method signature
                // declares.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Asks the delegate for the servant in this process, checked against the expected
            // JndiRmiContext type and named by the same operation string as the remote path. A
            // non-null result must be paired with _servant_postinvoke.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("lookup__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                // null means the local servant can't take this call; calling lookup again
                // re-enters through the isLocal check, so the call can end up on the remote path
                // instead.
                return lookup(arg0);
            }
            try {
                // Copies the argument through the ORB so the servant gets its own Name, as it
                // would after marshalling; changes either side makes afterwards don't reach the
                // other.
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                // Calls the servant directly in the caller's thread, with no marshalling at all.
                java.lang.Object ret = ((org.pelviria.name.JndiRmiContext)so.servant).lookup(arg0copy);
                // The result is copied the same way, so the caller never shares the object held by
                // the servant.
                return (java.lang.Object)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                // Every Throwable from the servant, checked or not, is copied before it is
                // rethrown, keeping the caller apart from the servant's instance just as for
                // results.
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                // NamingException is declared by the method, so it is rethrown as is; the cast
                // can't fail after the instanceof check.
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                // Anything else becomes the client-side form a remote call would have produced:
                // Util.wrapException rethrows a RuntimeException directly and otherwise returns a
                // RemoteException wrapping the original, which is thrown here.
                throw Util.wrapException(exCopy);
            } finally {
                // Releases the servant obtained by _servant_preinvoke; being in finally, it runs
                // after a normal return and after every exception thrown above.
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Same protocol as lookup(Name), but the name is a String, sent under the
     * lookup__CORBA_WStringValue operation.
     */
    public java.lang.Object lookup(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("lookup__CORBA_WStringValue", true);
                    // The String goes out as a value with String as its declared type, matching
                    // the WStringValue in the operation name.
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (java.lang.Object)Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        // Same id check as the Name overload: both forms declare only
                        // NamingException as an application exception.
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Retries through this same String overload, so the new request carries the
                    // same operation name.
                    return lookup(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("lookup__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return lookup(arg0);
            }
            try {
                // The String argument reaches the servant without a copy; a String can't be
                // changed, so sharing it gives the same result a copy would. Only the returned
                // object is copied.
                java.lang.Object ret = ((org.pelviria.name.JndiRmiContext)so.servant).lookup(arg0);
                return (java.lang.Object)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Binds an object under a Name. No result comes back, so the remote path only uses the reply
     * to detect exceptions, and the local path copies both arguments before the servant sees them.
     */
    public void bind(javax.naming.Name arg0, java.lang.Object arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Both parameter types appear in the operation name, Name first and Object
                    // second, and the arguments are written below in that same order for the
                    // servant to read them back.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("bind__javax_naming_Name__java_lang_Object", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    // The bound object's declared type is Object, so it goes out as an any whose
                    // type code travels with it, instead of as a value of one fixed class.
                    Util.writeAny(out, arg1);
                    // The reply stream is ignored: a void call only needs _invoke to return
                    // normally, and in stays null for the finally block.
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    // An id other than the NamingException one is surfaced as UnexpectedException
                    // here too, even though the operation has no result.
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // After the resent call finishes, control leaves the catch, runs the finally
                    // and the method returns normally with nothing more to do.
                    bind(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("bind__javax_naming_Name__java_lang_Object", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                // Falls back to a fresh bind call and returns straight after it, so the rest of
                // the local path is skipped.
                bind(arg0, arg1);
                return;
            }
            try {
                // Both arguments are copied in one call so that sharing between them is kept: if
                // the bound object holds a reference to the same Name object as arg0, its copy
                // refers to arg0copy, and the servant sees one copied Name, not two.
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                javax.naming.Name arg0copy = (javax.naming.Name)argscopy[0];
                java.lang.Object arg1copy = (java.lang.Object)argscopy[1];
                ((org.pelviria.name.JndiRmiContext)so.servant).bind(arg0copy, arg1copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of bind. Unlike the single-String methods, it does copy the String on the local
     * path, because both arguments go through copyObjects together.
     */
    public void bind(java.lang.String arg0, java.lang.Object arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("bind__CORBA_WStringValue__java_lang_Object", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    // The object travels as an any exactly as in bind(Name, Object); only the
                    // encoding of the name argument differs.
                    Util.writeAny(out, arg1);
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    bind(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("bind__CORBA_WStringValue__java_lang_Object", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                bind(arg0, arg1);
                return;
            }
            try {
                // copyObjects returns its copies in input order, so index 0 is the String name and
                // index 1 the object.
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                java.lang.String arg0copy = (java.lang.String)argscopy[0];
                java.lang.Object arg1copy = (java.lang.Object)argscopy[1];
                ((org.pelviria.name.JndiRmiContext)so.servant).bind(arg0copy, arg1copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Rebinds an object under a Name; marshalling, retry and copying match bind(Name, Object), and
     * only the operation name and the servant method differ.
     */
    public void rebind(javax.naming.Name arg0, java.lang.Object arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("rebind__javax_naming_Name__java_lang_Object", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    Util.writeAny(out, arg1);
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    rebind(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("rebind__javax_naming_Name__java_lang_Object", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                // The recursive call re-checks isLocal, as in the other methods, before either
                // path runs again.
                rebind(arg0, arg1);
                return;
            }
            try {
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                javax.naming.Name arg0copy = (javax.naming.Name)argscopy[0];
                java.lang.Object arg1copy = (java.lang.Object)argscopy[1];
                ((org.pelviria.name.JndiRmiContext)so.servant).rebind(arg0copy, arg1copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of rebind, mirroring bind(String, Object) under its own operation name.
     */
    public void rebind(java.lang.String arg0, java.lang.Object arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("rebind__CORBA_WStringValue__java_lang_Object", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    Util.writeAny(out, arg1);
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    rebind(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("rebind__CORBA_WStringValue__java_lang_Object", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                rebind(arg0, arg1);
                return;
            }
            try {
                // Copies the String name and the object together, keeping any sharing between
                // them.
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                java.lang.String arg0copy = (java.lang.String)argscopy[0];
                java.lang.Object arg1copy = (java.lang.Object)argscopy[1];
                ((org.pelviria.name.JndiRmiContext)so.servant).rebind(arg0copy, arg1copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Removes the binding for a Name. Only one argument is sent, no result is read, and exceptions
     * follow the same mapping as in lookup.
     */
    public void unbind(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("unbind__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    // The reply carries nothing to read; success means _invoke returned without an
                    // ApplicationException.
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    unbind(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("unbind__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                unbind(arg0);
                return;
            }
            try {
                // A single argument needs only copyObject; there is no second argument whose
                // sharing has to be kept.
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                ((org.pelviria.name.JndiRmiContext)so.servant).unbind(arg0copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of unbind; with no result either, its local path copies nothing unless the
     * servant throws.
     */
    public void unbind(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("unbind__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    unbind(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("unbind__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                unbind(arg0);
                return;
            }
            // Only exceptions can come back from this servant call, and those are still copied
            // below.
            try {
                ((org.pelviria.name.JndiRmiContext)so.servant).unbind(arg0);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Renames from one Name to another. Both names go out with Name as their declared type, the
     * first argument first.
     */
    public void rename(javax.naming.Name arg0, javax.naming.Name arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("rename__javax_naming_Name__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    // Written second, so the servant reads it as its second argument; swapping
                    // these two writes would swap the meaning of the arguments.
                    out.write_value(arg1, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    rename(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("rename__javax_naming_Name__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                rename(arg0, arg1);
                return;
            }
            try {
                // Copied together, so if the caller passes the same Name object for both
                // arguments, the servant also receives one shared copy rather than two separate
                // ones.
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                javax.naming.Name arg0copy = (javax.naming.Name)argscopy[0];
                javax.naming.Name arg1copy = (javax.naming.Name)argscopy[1];
                ((org.pelviria.name.JndiRmiContext)so.servant).rename(arg0copy, arg1copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of rename, with both names sent as wide-string values in argument order.
     */
    public void rename(java.lang.String arg0, java.lang.String arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("rename__CORBA_WStringValue__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    out.write_value(arg1, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    rename(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("rename__CORBA_WStringValue__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                rename(arg0, arg1);
                return;
            }
            // Both String arguments go to the servant uncopied, because neither can be modified.
            try {
                ((org.pelviria.name.JndiRmiContext)so.servant).rename(arg0, arg1);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a Name and reads back a NamingEnumeration. The reply is decoded as a value of that
     * declared type rather than as an any.
     */
    public javax.naming.NamingEnumeration list(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("list__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // Decodes the reply with NamingEnumeration as its expected type; a value of
                    // any other type would make this cast throw ClassCastException, which none of
                    // the handlers here catches.
                    return (javax.naming.NamingEnumeration)in.read_value((Class)(namingEnumerationClass == null ? (namingEnumerationClass = class$("javax.naming.NamingEnumeration")) : namingEnumerationClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Returns the result of the resent call directly; the finally block of this
                    // attempt still runs before the value reaches the caller.
                    return list(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("list__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return list(arg0);
            }
            try {
                // The Name is copied before the servant reads it, and the enumeration it returns
                // is copied before the caller can iterate it.
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                javax.naming.NamingEnumeration ret = ((org.pelviria.name.JndiRmiContext)so.servant).list(arg0copy);
                return (javax.naming.NamingEnumeration)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of list; the name goes out as a wide-string value and the enumeration comes back
     * as in list(Name).
     */
    public javax.naming.NamingEnumeration list(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("list__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (javax.naming.NamingEnumeration)in.read_value((Class)(namingEnumerationClass == null ? (namingEnumerationClass = class$("javax.naming.NamingEnumeration")) : namingEnumerationClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return list(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("list__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return list(arg0);
            }
            try {
                // The String name is passed through uncopied; only the returned enumeration is
                // copied.
                javax.naming.NamingEnumeration ret = ((org.pelviria.name.JndiRmiContext)so.servant).list(arg0);
                return (javax.naming.NamingEnumeration)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Same shape as list(Name): a Name goes out and a NamingEnumeration value comes back, under
     * its own operation name and servant method.
     */
    public javax.naming.NamingEnumeration listBindings(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("listBindings__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // Uses the same cached NamingEnumeration class as list, so the four
                    // enumeration-returning methods share one class lookup.
                    return (javax.naming.NamingEnumeration)in.read_value((Class)(namingEnumerationClass == null ? (namingEnumerationClass = class$("javax.naming.NamingEnumeration")) : namingEnumerationClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return listBindings(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("listBindings__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return listBindings(arg0);
            }
            try {
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                // Name copied in, enumeration copied out, as in list(Name).
                javax.naming.NamingEnumeration ret = ((org.pelviria.name.JndiRmiContext)so.servant).listBindings(arg0copy);
                return (javax.naming.NamingEnumeration)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of listBindings.
     */
    public javax.naming.NamingEnumeration listBindings(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("listBindings__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (javax.naming.NamingEnumeration)in.read_value((Class)(namingEnumerationClass == null ? (namingEnumerationClass = class$("javax.naming.NamingEnumeration")) : namingEnumerationClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return listBindings(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("listBindings__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return listBindings(arg0);
            }
            try {
                // Hands the String through uncopied and copies only the returned enumeration.
                javax.naming.NamingEnumeration ret = ((org.pelviria.name.JndiRmiContext)so.servant).listBindings(arg0);
                return (javax.naming.NamingEnumeration)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a Name to the destroySubcontext operation; no result is read, so like unbind it only
     * reports success or an exception.
     */
    public void destroySubcontext(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("destroySubcontext__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    destroySubcontext(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("destroySubcontext__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                destroySubcontext(arg0);
                return;
            }
            try {
                // The Name is copied even though nothing comes back, so the servant can't alter
                // the caller's Name object.
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                ((org.pelviria.name.JndiRmiContext)so.servant).destroySubcontext(arg0copy);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of destroySubcontext; on the local path nothing is copied unless an exception is
     * thrown.
     */
    public void destroySubcontext(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("destroySubcontext__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    destroySubcontext(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("destroySubcontext__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                destroySubcontext(arg0);
                return;
            }
            // The String goes to the servant as is; only a thrown exception is copied afterwards.
            try {
                ((org.pelviria.name.JndiRmiContext)so.servant).destroySubcontext(arg0);
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a Name and reads back a javax.naming.Context value; only the two createSubcontext
     * methods use the cached Context class.
     */
    public javax.naming.Context createSubcontext(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createSubcontext__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (javax.naming.Context)in.read_value((Class)(contextClass == null ? (contextClass = class$("javax.naming.Context")) : contextClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return createSubcontext(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("createSubcontext__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return createSubcontext(arg0);
            }
            try {
                // Name copied in before the servant runs, as in the other Name-taking methods.
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                javax.naming.Context ret = ((org.pelviria.name.JndiRmiContext)so.servant).createSubcontext(arg0copy);
                // The Context produced by the servant is copied before it is returned, so on the
                // local path the caller also holds its own instance.
                return (javax.naming.Context)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of createSubcontext; only the returned Context is copied on the local path.
     */
    public javax.naming.Context createSubcontext(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createSubcontext__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (javax.naming.Context)in.read_value((Class)(contextClass == null ? (contextClass = class$("javax.naming.Context")) : contextClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return createSubcontext(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("createSubcontext__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return createSubcontext(arg0);
            }
            try {
                javax.naming.Context ret = ((org.pelviria.name.JndiRmiContext)so.servant).createSubcontext(arg0);
                return (javax.naming.Context)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Same protocol as lookup(Name), including the any-decoded Object result, under the lookupLink
     * operation name.
     */
    public java.lang.Object lookupLink(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("lookupLink__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The result is declared as Object, so as in lookup it comes back as an any
                    // and needs no cached Class.
                    return (java.lang.Object)Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return lookupLink(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("lookupLink__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return lookupLink(arg0);
            }
            try {
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                java.lang.Object ret = ((org.pelviria.name.JndiRmiContext)so.servant).lookupLink(arg0copy);
                return (java.lang.Object)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of lookupLink.
     */
    public java.lang.Object lookupLink(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("lookupLink__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (java.lang.Object)Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return lookupLink(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("lookupLink__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return lookupLink(arg0);
            }
            try {
                // String passed uncopied; the returned object is copied.
                java.lang.Object ret = ((org.pelviria.name.JndiRmiContext)so.servant).lookupLink(arg0);
                return (java.lang.Object)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a Name and reads back a NameParser value, decoded with the cached NameParser class
     * shared with the String overload.
     */
    public javax.naming.NameParser getNameParser(javax.naming.Name arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getNameParser__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (javax.naming.NameParser)in.read_value((Class)(nameParserClass == null ? (nameParserClass = class$("javax.naming.NameParser")) : nameParserClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getNameParser(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getNameParser__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return getNameParser(arg0);
            }
            try {
                javax.naming.Name arg0copy = (javax.naming.Name)Util.copyObject(arg0, _orb());
                javax.naming.NameParser ret = ((org.pelviria.name.JndiRmiContext)so.servant).getNameParser(arg0copy);
                // The returned parser is copied, so the caller's parser is a separate object from
                // the one the servant returned.
                return (javax.naming.NameParser)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of getNameParser.
     */
    public javax.naming.NameParser getNameParser(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getNameParser__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (javax.naming.NameParser)in.read_value((Class)(nameParserClass == null ? (nameParserClass = class$("javax.naming.NameParser")) : nameParserClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return getNameParser(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getNameParser__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return getNameParser(arg0);
            }
            try {
                // The String argument is not copied; only the parser returned by the servant is.
                javax.naming.NameParser ret = ((org.pelviria.name.JndiRmiContext)so.servant).getNameParser(arg0);
                return (javax.naming.NameParser)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Combines two Names and returns the resulting Name. nameClass serves both arguments and the
     * result, so one class lookup covers the whole call.
     */
    public javax.naming.Name composeName(javax.naming.Name arg0, javax.naming.Name arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("composeName__javax_naming_Name__javax_naming_Name", true);
                    out.write_value(arg0, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    // Second name written after the first; the servant reads them back in this
                    // order.
                    out.write_value(arg1, (Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The combined Name is decoded with the same class used to write the
                    // arguments.
                    return (javax.naming.Name)in.read_value((Class)(nameClass == null ? (nameClass = class$("javax.naming.Name")) : nameClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return composeName(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("composeName__javax_naming_Name__javax_naming_Name", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return composeName(arg0, arg1);
            }
            try {
                // Both Names are copied together, keeping sharing: passing the same Name for both
                // arguments gives the servant one copy used twice.
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                javax.naming.Name arg0copy = (javax.naming.Name)argscopy[0];
                javax.naming.Name arg1copy = (javax.naming.Name)argscopy[1];
                javax.naming.Name ret = ((org.pelviria.name.JndiRmiContext)so.servant).composeName(arg0copy, arg1copy);
                // The combined Name is copied before return, so the caller can modify it without
                // touching anything the servant kept.
                return (javax.naming.Name)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * String form of composeName; its result is a String, read back as a wide-string value rather
     * than as an any.
     */
    public java.lang.String composeName(java.lang.String arg0, java.lang.String arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("composeName__CORBA_WStringValue__CORBA_WStringValue", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    out.write_value(arg1, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // The same cached String class serves for the two arguments and to decode the
                    // result.
                    return (java.lang.String)in.read_value((Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return composeName(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("composeName__CORBA_WStringValue__CORBA_WStringValue", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return composeName(arg0, arg1);
            }
            try {
                // Neither the arguments nor the String result are copied on this path; all three
                // are Strings, which can't be changed.
                java.lang.String ret = ((org.pelviria.name.JndiRmiContext)so.servant).composeName(arg0, arg1);
                return ret;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a String key and an Object value and returns an Object. The operation name has no type
     * suffix, because under the Java-to-IDL mapping only overloaded methods get one.
     */
    public java.lang.Object addToEnvironment(java.lang.String arg0, java.lang.Object arg1) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("addToEnvironment", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    // The value is declared as Object, so it travels as an any, and the Object
                    // result comes back the same way.
                    Util.writeAny(out, arg1);
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (java.lang.Object)Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return addToEnvironment(arg0, arg1);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("addToEnvironment", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return addToEnvironment(arg0, arg1);
            }
            try {
                // Key and value are copied together before the servant sees them; the returned
                // object is copied separately afterwards.
                java.lang.Object[] argscopy = Util.copyObjects(new Object[] {arg0, arg1}, _orb());
                java.lang.String arg0copy = (java.lang.String)argscopy[0];
                java.lang.Object arg1copy = (java.lang.Object)argscopy[1];
                java.lang.Object ret = ((org.pelviria.name.JndiRmiContext)so.servant).addToEnvironment(arg0copy, arg1copy);
                return (java.lang.Object)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Sends a String key and returns an Object read as an any; like the other single-String
     * methods, its String reaches the local servant without a copy.
     */
    public java.lang.Object removeFromEnvironment(java.lang.String arg0) throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_request("removeFromEnvironment", true);
                    out.write_value(arg0, (Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (java.lang.Object)Util.readAny(in);
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    return removeFromEnvironment(arg0);
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("removeFromEnvironment", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return removeFromEnvironment(arg0);
            }
            try {
                java.lang.Object ret = ((org.pelviria.name.JndiRmiContext)so.servant).removeFromEnvironment(arg0);
                // Only the returned object is copied; the key was handed over as is.
                return (java.lang.Object)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Takes no arguments, so the request carries only the operation name, and the reply is read as
     * a Hashtable value.
     */
    public java.util.Hashtable getEnvironment() throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // A plain portable OutputStream is enough because nothing is written with
                    // write_value; the reply stream is still cast to the 2_3 InputStream to read a
                    // value.
                    org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("getEnvironment", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    // Decoded with the cached Hashtable class, which only this method uses.
                    return (java.util.Hashtable)in.read_value((Class)(hashtableClass == null ? (hashtableClass = class$("java.util.Hashtable")) : hashtableClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // A resent getEnvironment has no arguments, so nothing from the failed attempt
                    // has to be kept.
                    return getEnvironment();
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getEnvironment", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return getEnvironment();
            }
            try {
                java.util.Hashtable ret = ((org.pelviria.name.JndiRmiContext)so.servant).getEnvironment();
                // The servant's Hashtable is copied, so changes the caller makes to the returned
                // table don't reach the servant's own table on the local path.
                return (java.util.Hashtable)Util.copyObject(ret, _orb());
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Takes no arguments and returns nothing; both paths only carry the call and report
     * exceptions.
     */
    public void close() throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // Nothing is written after the request header, so the plain portable stream
                    // type is used here too.
                    org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("close", true);
                    _invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Resends close, then returns normally through the finally block.
                    close();
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("close", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                // Falls back to a fresh close call, which re-checks isLocal, and then returns.
                close();
                return;
            }
            try {
                ((org.pelviria.name.JndiRmiContext)so.servant).close();
                return;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    /**
     * Takes no arguments and returns a String, read from the reply as a value with the cached
     * String class.
     */
    public java.lang.String getNameInNamespace() throws javax.naming.NamingException, java.rmi.RemoteException {
        if (!Util.isLocal(this)) {
            try {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream)_request("getNameInNamespace", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
                    return (java.lang.String)in.read_value((Class)(stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass));
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/naming/NamingEx:1.0")) {
                        throw (javax.naming.NamingException)in.read_value((Class)(namingExceptionClass == null ? (namingExceptionClass = class$("javax.naming.NamingException")) : namingExceptionClass));
                    }
                    throw new java.rmi.UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException ex) {
                    // Retries with a fresh request; no state from the failed attempt is carried
                    // over.
                    return getNameInNamespace();
                } finally {
                    _releaseReply(in);
                }
            } catch (org.omg.CORBA.SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        } else {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("getNameInNamespace", (Class)(jndiRmiContextClass == null ? (jndiRmiContextClass = class$("org.pelviria.name.JndiRmiContext")) : jndiRmiContextClass));
            if (so == null) {
                return getNameInNamespace();
            }
            try {
                java.lang.String ret = ((org.pelviria.name.JndiRmiContext)so.servant).getNameInNamespace();
                // The servant's String is returned without a copy, as a String can't be changed.
                return ret;
            } catch (java.lang.Throwable ex) {
                java.lang.Throwable exCopy = (java.lang.Throwable)Util.copyObject(ex, _orb());
                if (exCopy instanceof javax.naming.NamingException)
                    throw (javax.naming.NamingException)exCopy;
                throw Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }
    }

    // Resolves a class by name; callers cache the result in the static fields below.
    static Class class$(String className) {
        // Class.forName(String) loads through the class loader that defined this stub.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
            // the same message, so call sites inside expressions need no try block; it can only
            // surface on a use that finds its cache field still null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached Class for the stub's own interface, passed to _servant_preinvoke on every local call.
     * Like the fields below, it starts as null and is filled on first use; all of them are plain
     * statics shared by every instance of the stub.
     */
    static Class jndiRmiContextClass;
    /**
     * Used only by the two createSubcontext methods, to decode the returned Context.
     */
    static Class contextClass;
    /**
     * Used only by the two getNameParser methods.
     */
    static Class nameParserClass;
    /**
     * Shared by list and listBindings, both overloads, to decode the returned enumeration.
     */
    static Class namingEnumerationClass;
    /**
     * Declared type for every Name argument, and also for the result of composeName(Name, Name).
     */
    static Class nameClass;
    /**
     * Declared type for every String argument written with write_value, and for the String results
     * of composeName(String, String) and getNameInNamespace.
     */
    static Class stringClass;
    /**
     * Used only by getEnvironment.
     */
    static Class hashtableClass;
    /**
     * Used by every application-exception handler on the remote path to decode a NamingException.
     */
    static Class namingExceptionClass;
}
