/*
 * Wraps a JTA Synchronization as a CORBA CosTransactions Synchronization servant. The wrapped
 * object is stored, but neither completion callback calls it.
 */
package org.pelviria.jts;

import javax.transaction.Synchronization;

import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.SynchronizationPOA;

public class CorbaSynchronization extends SynchronizationPOA
{

    private Synchronization synchronization;
    
    public CorbaSynchronization(Synchronization syn)
    {
        synchronization=syn;
    }

    public void before_completion()
    {
        
        
    }
  
    public void after_completion(Status status)
    {
        
        
    }
}
