/*
 * Gives a JNDI-style API over a CORBA CosNaming naming context. Each String name is turned into
 * NameComponents by NameHelper and passed to the wrapped context. Each CosNaming exception is
 * rethrown as the matching javax.naming exception, so callers only have to handle NamingException.
 * The Name overloads convert with toString and delegate to the String forms. rename is built from
 * lookup, unbind and bind, and listBindings returns the same name-only listing as list.
 */
package org.pelviria.name;

import java.util.ArrayList;
import java.util.List;

import javax.naming.CannotProceedException;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;

public class CorbaNameContext
{

    /**
     * All names passed to this class are resolved relative to this context.
     */
    private NamingContext context;

    public CorbaNameContext(NamingContext nameCtx)
    {
        context = nameCtx;
    }


    /**
     * The Name is flattened to its string form here and then parsed again by NameHelper in the
     * String overload.
     */
    public void bind(Name name, Object obj)
        throws NamingException
    {
        bind(name.toString(), obj);
    }


    public void bind(String name, Object obj)
        throws NamingException
    {
        try
        {            
            NameComponent nameArry[] =NameHelper.to_name(name);            
            // obj must be a CORBA object reference; anything else fails this cast with
            // ClassCastException before the naming service is called.
            context.bind(nameArry, (org.omg.CORBA.Object) obj);
        }
        catch (InvalidName e)
        {
            // InvalidName, whether from converting the name or from the server, is reported with
            // only the name in the message.
            throw new InvalidNameException("invalidate name:" + name);
        }
        catch (AlreadyBound e)
        {
            // bind never replaces an existing binding; rebind is the call that does.
            throw new NameAlreadyBoundException("already binded name:" + name);
        }
        catch (NotFound e)
        {
            // NotFound here means an intermediate context along a compound name does not exist.
            throw new NameNotFoundException("not found: " + name);
        }
        catch (CannotProceed e)
        {
            // CannotProceed means the server could not go on resolving the path, and it is
            // reported as CannotProceedException.
            throw new CannotProceedException("could not process "+name);
        }
    }


    public Object lookup(Name name)
        throws NamingException
    {
        return lookup(name.toString());
    }


    public Object lookup(String name)
        throws NamingException
    {
        try
        {
            NameComponent nameArry[] =NameHelper.to_name(name);
            // The result is a raw CORBA object reference, which the caller must narrow with the
            // matching Helper before using it as a typed object.
            return context.resolve(nameArry);
        }
        catch (InvalidName e)
        {
            throw new InvalidNameException("invalidate name:" + name);
        }      
        catch (NotFound e)
        {
            throw new NameNotFoundException("not found: " + name);
        }
        catch (CannotProceed e)
        {
           throw new CannotProceedException("could not process "+name);
        }
    }


    public void rebind(Name name, Object obj)
        throws NamingException
    {
        rebind(name.toString(), obj);
    }


    public void rebind(String name, Object obj)
        throws NamingException
    {
        try
        {
            NameComponent nameArry[] =NameHelper.to_name(name);
            // rebind replaces any existing binding for the name, so unlike bind it raises no
            // AlreadyBound.
            context.rebind(nameArry, (org.omg.CORBA.Object) obj);
        }
        catch (InvalidName e)
        {
            throw new InvalidNameException("invalidate name:" + name);
        }    
            catch (NotFound e)
            {
                throw new NameNotFoundException("not found: " + name);
            }
            catch (CannotProceed e)
            {
               throw new CannotProceedException("could not process "+name);
            }
    }


    public void rename(Name oldName, Name newName)
        throws NamingException
    {
        rename(oldName.toString(), newName.toString());
    }
    
  
    public void rename(String oldName, String newName)
        throws NamingException
    {
        // lookup runs first, so a missing oldName fails before anything changes. If bind then
        // fails, for example because newName is already bound, oldName has already been unbound
        // and the object is left without a binding.
        Object obj = lookup(oldName);
        unbind(oldName);
        bind(newName, obj);
    }


    public void unbind(Name name)
        throws NamingException
    {
       unbind(name.toString());
    }

    
    public void unbind(String name)
        throws NamingException
    {
        try
        {
            NameComponent nameArry[] =NameHelper.to_name(name);
            // Unbinding a name that is not bound raises NotFound, which is rethrown as
            // NameNotFoundException.
            context.unbind(nameArry);
        }
        catch (InvalidName e)
        {
            throw new InvalidNameException("invalidate name:" + name);
        }    
            catch (NotFound e)
            {
                throw new NameNotFoundException("not found: " + name);
            }
            catch (CannotProceed e)
            {
               throw new CannotProceedException("could not process "+name);
            }
    }


    public NamingEnumeration list(Name name)
        throws NamingException
    {
        return list(name.toString());
    }


    public NamingEnumeration list(String name)
        throws NamingException
    {
        try
        {
            NameComponent nameArry[] =NameHelper.to_name(name);
            // The name is resolved first, so an unbound name fails with NameNotFoundException
            // before the context check.
            org.omg.CORBA.Object obj=context.resolve(nameArry);
            // Only a naming context can be listed; any other bound object gives
            // InvalidNameException. The resolved reference is narrowed to reach it.
            if(obj._is_a(NamingContextHelper.id()))
            {
                NamingContext subCtx=NamingContextHelper.narrow(obj);
                BindingListHolder  listholder=new BindingListHolder();
                BindingIteratorHolder iteraterHolder=new BindingIteratorHolder();
                // only the first batch of up to 100 bindings is listed
                subCtx.list(100,listholder,iteraterHolder);
                Binding binds[]=listholder.value;
                // the server's iterator over the rest is not used, so it is released at once
                if(iteraterHolder.value!=null)
                {
                    iteraterHolder.value.destroy();
                }
                List   list=new ArrayList();
                // Only each binding's name is kept, turned back into a string; the binding type
                // and the bound object are dropped.
                for(int i=0;i<binds.length;i++)
                {
                    list.add(NameHelper.to_string(binds[i].binding_name));
                }
                // The enumeration is built over the strings collected above, so later changes to
                // the context do not show up in it.
                return new NameIterator(list.iterator());
            }
            else
            {
                throw new InvalidNameException("name:["+name+"] is not a context");
            }
        }
        catch (InvalidName e)
        {
            throw new InvalidNameException("invalidate name:" + name);
        }    
            catch (NotFound e)
            {
                throw new NameNotFoundException("not found: " + name);
            }
            catch (CannotProceed e)
            {
               throw new CannotProceedException("could not process "+name);
            }
    }


    public NamingEnumeration listBindings(Name name)
        throws NamingException
    {
        return listBindings(name.toString());
    }

    
    public NamingEnumeration listBindings(String name)
        throws NamingException
    {
       // This delegates to list, so it yields the same name strings without the bound objects.
       return list(name);
    }
}
