/*
 * Builds a client-side JNDI context. It turns the provider URL into the ORB's initial host and
 * port, starts an ORB, resolves the CORBA NameService, and narrows the object found there to
 * JndiRmiContext. The Context handed back is a dynamic proxy whose RemoteContextHandler maps each
 * Context method onto the JndiRmiContext method with the same name and parameter types. Any
 * failure while reaching the server surfaces as CommunicationException, with the original
 * exception as root cause.
 */
package org.pelviria.name;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * JNDI client factory: java.naming.provider.url iiop://host:port names the CORBA naming service
 * in which the server bound its context as J2eeNameService. The context returned forwards every
 * call to that remote context; a RemoteException reaches the caller as a NamingException.
 */
public class JminClientNameContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable env) throws NamingException {
        String url = (String) env.get(Context.PROVIDER_URL);
        int pos = url == null ? -1 : url.indexOf(':', 7);
        if (pos < 0 || !url.startsWith("iiop://")) {
            throw new ConfigurationException("provider url must be iiop://host:port, not " + url);
        }
        Properties props = new Properties();
        props.setProperty("org.omg.CORBA.ORBInitialHost", url.substring(7, pos));
        props.setProperty("org.omg.CORBA.ORBInitialPort", url.substring(pos + 1));
        try {
            // A new ORB is initialised on every call, configured only by these two properties and
            // given no command-line arguments.
            ORB orb = ORB.init((String[]) null, props);
            NamingContext ctx = NamingContextHelper.narrow(orb.resolve_initial_references("NameService"));
            // The server's context is resolved as a single name component with id J2eeNameService
            // and an empty kind.
            Object obj = ctx.resolve(NameHelper.to_name("J2eeNameService"));
            JndiRmiContext rmiCtx = (JndiRmiContext) PortableRemoteObject.narrow(obj, JndiRmiContext.class);
            return (Context) Proxy.newProxyInstance(JminClientNameContextFactory.class.getClassLoader(), new Class[] { Context.class },
                    new RemoteContextHandler(rmiCtx));
        } catch (Exception e) {
            NamingException ne = new CommunicationException("fail to reach J2eeNameService at " + url);
            ne.setRootCause(e);
            throw ne;
        }
    }

    /**
     * Calls the JndiRmiContext method of the same name and parameters as the Context method.
     */
    static class RemoteContextHandler implements InvocationHandler {
        private JndiRmiContext context;

        RemoteContextHandler(JndiRmiContext context) {
            this.context = context;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // equals, hashCode and toString on the proxy are answered by this handler object,
                // since getMethod on the JndiRmiContext interface would not find them.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                // The lookup relies on JndiRmiContext declaring every Context method with
                // identical parameter types; a method without a match fails here instead of
                // reaching the server.
                Method remote = JndiRmiContext.class.getMethod(method.getName(), method.getParameterTypes());
                return remote.invoke(context, args);
            } catch (InvocationTargetException e) {
                // This is the exception the remote method itself threw. RemoteException becomes
                // CommunicationException, which Context methods declare; anything else, such as a
                // NamingException from the server, is rethrown unchanged.
                Throwable cause = e.getTargetException();
                if (cause instanceof RemoteException) {
                    NamingException ne = new CommunicationException(cause.getMessage());
                    ne.setRootCause(cause);
                    throw ne;
                }
                throw cause;
            }
        }
    }
}
