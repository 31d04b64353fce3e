/*
 * Implements the JTA TransactionManager interface without binding any transaction to the calling
 * thread. begin, commit, rollback, resume, setRollbackOnly and setTransactionTimeout do nothing,
 * getStatus returns 0, and getTransaction and suspend return null. Because no state is held, the
 * begin, suspend, resume, commit order is never checked, and a Transaction passed to resume is
 * ignored.
 */
package org.pelviria.jta;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

public class TransactionManagerImpl implements TransactionManager
{

    
    public void begin()
        throws SystemException, NotSupportedException
    {
    }

    
    public void commit()
        throws SystemException, IllegalStateException, SecurityException, HeuristicRollbackException, HeuristicMixedException, RollbackException
    {
      
       
    }

    
    public int getStatus()
        throws SystemException
    {
        return 0;
    }

    
    public Transaction getTransaction()
        throws SystemException
    {
        // This is null even right after begin, because begin records nothing.
        return null;
    }

  
    public void resume(Transaction tx)
        throws SystemException, IllegalStateException, InvalidTransactionException
    {
       
    }

    
    public void rollback()
        throws SystemException, SecurityException, IllegalStateException
    {
    }

    
    public void setRollbackOnly()
        throws SystemException, IllegalStateException
    {
    }

    
    public void setTransactionTimeout(int second)
        throws SystemException
    {
    
       
    }

    
    public Transaction suspend()
        throws SystemException
    {
        // Under the TransactionManager contract, a null result from suspend means no transaction
        // was associated with the thread.
        return null;
    }

}
