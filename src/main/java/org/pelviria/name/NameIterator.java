/*
 * Adapts a plain Iterator to JNDI's NamingEnumeration. The JNDI and Enumeration method pairs read
 * the same wrapped iterator, so a call to either one advances both.
 */
package org.pelviria.name;

import java.util.Iterator;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class NameIterator implements NamingEnumeration{
     
    private Iterator iterator=null;
	public NameIterator(Iterator it){
	    this.iterator=it;
	}
	public Object next() throws NamingException {
		return iterator.next();
	}
	public boolean hasMore() throws NamingException {
		return iterator.hasNext();
	}
	public boolean hasMoreElements() {
		return iterator.hasNext();
	}
	public Object nextElement() {
		return iterator.next();
	}
	public void close() throws NamingException {
		// Once closed, the iterator is null, so any later call throws NullPointerException.
		iterator=null;

	}

}
