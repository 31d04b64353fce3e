/*
 * Implements Xid with a fixed format id of 1 and null for both the global transaction id and the
 * branch qualifier.
 */
package org.pelviria.jta.xa;

import javax.transaction.xa.Xid;

public class XID implements Xid
{

    public XID()
    {
    }

    
    public int getFormatId()
    {
        return 1;
    }

    
    public byte[] getGlobalTransactionId()
    {
        return null;
    }

    
    public byte[] getBranchQualifier()
    {
        return null;
    }
}
