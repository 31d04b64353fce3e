package org.pelviria.jta;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * Every call is a no-op, and the status reported is always 1 whether or not begin was called.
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
        // Fixed value that does not change with begin, commit or rollback.
        return 1;
    }

 
    public void setTransactionTimeout (int i) throws SystemException  
    {}
}
