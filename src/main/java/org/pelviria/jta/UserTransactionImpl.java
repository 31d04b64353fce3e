package org.pelviria.jta;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * Every call is a no-op, so no transaction is ever under way and the status says so.
 */
public class UserTransactionImpl implements UserTransaction 
{  
    public void begin() throws SystemException,NotSupportedException  
    {}

 
    public void commit() throws SystemException,IllegalStateException,SecurityException,
                                HeuristicRollbackException, HeuristicMixedException,RollbackException  
    {}

   
    public void rollback() throws SystemException,SecurityException,IllegalStateException
    {}


    public void setRollbackOnly() throws SystemException,IllegalStateException
    {}

   
    public int getStatus() throws SystemException 
    {
        // begin starts nothing, so there is never a transaction to report.
        return Status.STATUS_NO_TRANSACTION;
    }

 
    public void setTransactionTimeout (int i) throws SystemException  
    {}
}
