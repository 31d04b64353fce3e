/*
 * Wraps an XAResource as a CORBA CosTransactions Resource servant, so that a CORBA coordinator can
 * call prepare, commit, rollback, commit_one_phase and forget on it. The XAResource is stored when
 * the object is built, but every callback leaves it untouched: prepare returns a null Vote and the
 * rest return at once.
 */
package org.pelviria.jts;

import javax.transaction.xa.XAResource;

import org.omg.CosTransactions.HeuristicCommit;
import org.omg.CosTransactions.HeuristicHazard;
import org.omg.CosTransactions.HeuristicMixed;
import org.omg.CosTransactions.HeuristicRollback;
import org.omg.CosTransactions.NotPrepared;
import org.omg.CosTransactions.ResourcePOA;
import org.omg.CosTransactions.Vote;

/**
 * Extending ResourcePOA makes this a servant, so it must be activated on a POA before a
 * coordinator can reach it.
 */
public class CorbaResource extends ResourcePOA
{

    private XAResource xaResource;
    public CorbaResource(XAResource xaSource)
    {
        xaResource=xaSource;
    }

    public Vote prepare() throws HeuristicMixed, HeuristicHazard
    {
        return null;
    }

    public void rollback() throws HeuristicCommit, HeuristicMixed, HeuristicHazard
    {
    
        
    }

    public void commit() throws HeuristicRollback, HeuristicMixed, HeuristicHazard, NotPrepared
    {
    
        
    }

  
    public void commit_one_phase() throws HeuristicHazard
    {
    
        
    }

 
    public void forget()
    {
    
        
    }
}
