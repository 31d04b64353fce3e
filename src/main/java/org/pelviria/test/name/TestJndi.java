/*
 * Manual JNDI client check. It builds an InitialContext for the IIOP provider on localhost port
 * 9081 through a custom factory, then looks up three bound names in turn.
 */
package org.pelviria.test.name;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * jndi¿Í»§¶Ë²âÊÔ
 * 
 */
public class TestJndi {
  
  private Context context = null;
  
  public static void main(String[] args){
    try{
     TestJndi test = new TestJndi();
     // initContext must run first, because lookup uses the context field, which stays null until
     // then.
     test.initContext();
     test.lookup("test_bind1");
     test.lookup("test_bind2");
     test.lookup("test_bind3");
    }catch(Exception e){
      // The first failing lookup ends the run, so the later names are not tried.
      e.printStackTrace();
    }
  }
  
  private void initContext() throws NamingException{
    Properties prop = new Properties();
    prop.setProperty("java.naming.provider.url", "iiop://localhost:9081");
    prop.setProperty("java.naming.factory.initial", "org.pelviria.name.JminClientNameContextFactory");
    context = new InitialContext(prop);
    System.out.println("Jmin Name context: "+context);
  }
  
  private void lookup(String name) throws NamingException{
    context.lookup(name);
    System.out.println("sucessful to find jndi"+name);
  }
}
