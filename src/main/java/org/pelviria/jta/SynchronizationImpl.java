/*
 * Implements the JTA completion callbacks with empty bodies, so registering an instance has no
 * effect.
 */
package org.pelviria.jta;

import javax.transaction.Synchronization;

public class SynchronizationImpl implements Synchronization
{
    public void beforeCompletion()
    {
    }

    
    public void afterCompletion(int status)
    {
    }
}
