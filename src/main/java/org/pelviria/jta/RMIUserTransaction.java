/*
 * Declares the same six operations as javax.transaction.UserTransaction as an RMI remote
 * interface, so a client can drive a transaction in another JVM; each method adds RemoteException
 * to its usual checked exceptions.
 */
package org.pelviria.jta;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

/**
 * Extending Remote makes this an RMI remote interface, and that requires every method to declare
 * RemoteException, as all six here do.
 */
public interface RMIUserTransaction extends Remote
{     
   public void begin() throws SystemException, 
                              NotSupportedException,
                              RemoteException;
    
   public void commit() throws SystemException, 
                               IllegalStateException, 
                               SecurityException, 
                               HeuristicRollbackException,
                               HeuristicMixedException, 
                               RollbackException,
                               RemoteException;
                              
   public void rollback() throws  SystemException,SecurityException,IllegalStateException,RemoteException;

   public void setRollbackOnly() throws SystemException, IllegalStateException,RemoteException  ;

   public int getStatus() throws SystemException,RemoteException ;
   
   public void setTransactionTimeout(int i)throws SystemException,RemoteException;
}
