package org.pelviria.jdbc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

public class LocalPool implements Pool {
    private int minSize;
    private int maxSize;
    private int initSize;

    private JdbcDesc desc;
    private ConnectionPoolDataSource dataSource;
    /**
     * Both maps are plain HashMaps with no locking, so concurrent use needs outside
     * synchronisation.
     */
    private Map freeConnections          = new HashMap();
    private Map listenersByConnection    = new HashMap();
    
    public PooledConnection get() {
        return null;
    }

    public PooledConnection get(String username, String password) {
        return null;
    }

    public void free(PooledConnection con) {

    }

    public void discard(PooledConnection con) {

    }

    public List getListeners(PooledConnection con) {
        return null;
    }

    public void addConnectionEventListener(PooledConnection con, ConnectionEventListener listener) {
     // The listener list is made on first use. Duplicates are never added, so one listener is
     // called once per event.
     List list = (List)listenersByConnection.get(con);
     if(list == null) {
         list = new ArrayList();
         listenersByConnection.put(con,list);
     }
     if(!list.contains(listener)) {
        list.add(listener);
     }
    }

    public void removeConnectionEventListener(PooledConnection con, ConnectionEventListener listener) {
       List list = (List)listenersByConnection.get(con);
       // Removing from a connection with no listeners still creates and stores an empty list for
       // it.
       if(list == null) {
           list = new ArrayList();
           listenersByConnection.put(con,list);
       }
       if(list.contains(listener)) {
           list.remove(listener);
       }
    }

    public Status getStatus(PooledConnection con) {
        return null;
    }
}
