/*
 * Implements XAResource without doing any transaction work: commit, end, forget, rollback and
 * start return at once, and the query methods give fixed answers.
 */
package org.pelviria.jdbc.xa;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class JdbcResource implements XAResource{

	@Override
	public void commit(Xid xid, boolean onePhase) throws XAException {
		
	}

	@Override
	public void end(Xid xid, int flags) throws XAException {
		
	}

	@Override
	public void forget(Xid xid) throws XAException {
		
	}

	@Override
	public int getTransactionTimeout() throws XAException {
		return 0;
	}

	@Override
	public boolean isSameRM(XAResource resource) throws XAException {
		return false;
	}

	@Override
	public int prepare(Xid xid) throws XAException {
		// 0 equals XAResource.XA_OK, so prepare reports every branch as ready to commit.
		return 0;
	}

	@Override
	public Xid[] recover(int flag) throws XAException {
		// Returns null rather than an empty array, so a caller scanning for in-doubt branches must
		// check for null.
		return null;
	}

	@Override
	public void rollback(Xid xid) throws XAException {
		
	}

	@Override
	public boolean setTransactionTimeout(int seconds) throws XAException {
		return false;
	}

	@Override
	public void start(Xid xid, int flags) throws XAException {
		
	}

}
