/*
 * Implements the JTA Transaction interface while holding no state at all. commit, rollback,
 * setRollbackOnly and registerSynchronization return without doing anything, enlistResource and
 * delistResource return false, and getStatus returns 0. Because nothing is kept between calls, the
 * order of calls makes no difference and no call raises IllegalStateException.
 */
package org.pelviria.jta;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAResource;

public class TransactionImpl implements Transaction
{

    public void commit()
        throws SystemException, IllegalStateException, SecurityException, HeuristicRollbackException, HeuristicMixedException, RollbackException
    {        
    }


    public boolean delistResource(XAResource xaresource, int flag)
        throws SystemException, IllegalStateException
    {
        // false tells the caller that the resource was not delisted.
        return false;
    }


    public boolean enlistResource(XAResource xares)
        throws SystemException, IllegalStateException, RollbackException
    {
        // false tells the caller that the resource was not enlisted, so no XAResource is ever
        // attached to this transaction.
        return false;
    }


    public int getStatus()
        throws SystemException
    {
        return 0;
    }


    public void registerSynchronization(Synchronization sync)
        throws SystemException, IllegalStateException, RollbackException
    {
     
    }


    public void rollback()
        throws SystemException, IllegalStateException
    {
    
    }


    public void setRollbackOnly()
        throws SystemException, IllegalStateException
    {
    
       
    }
    
   
}
