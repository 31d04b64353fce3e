/*
 * Keeps each open pooled connection together with the user name it was opened for, and reuses free
 * ones by matching that name. get marks a connection in use by taking it out of the free map. When
 * a JdbcConnection is closed, PoolEventListener calls free, which puts the connection back;
 * discard forgets the connection and closes it. Listener lists are kept here for each connection,
 * not on the pooled connections.
 */
package org.pelviria.jdbc;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

/**
 * Hands out a free pooled connection, or opens a new one while fewer than maxSize are open.
 */
public class LocalPool implements Pool {
    private int minSize;
    private int maxSize;
    private int initSize;

    private JdbcDesc desc;
    private ConnectionPoolDataSource dataSource;
    /**
     * Plain HashMaps, used under this pool's lock. users holds every open connection with the user
     * it was opened for; freeConnections those of them that are not in use.
     */
    private Map freeConnections          = new HashMap();
    private Map listenersByConnection    = new HashMap();
    private Map users                    = new HashMap();
    private PoolEventListener listener   = new PoolEventListener(this);

    public LocalPool(JdbcDesc desc, ConnectionPoolDataSource dataSource) {
        this.desc       = desc;
        this.dataSource = dataSource;
        // maxSize is copied once, so later changes to desc leave the limit as it was, while get()
        // reads the credentials from desc on each call.
        this.maxSize    = desc.getMaxSize();
    }
    
    public PooledConnection get() throws SQLException {
        return get(desc.getUsername(), desc.getPassword());
    }

    public synchronized PooledConnection get(String username, String password) throws SQLException {
        // String.valueOf turns a null user name into the text null, so a request with a null user
        // name matches connections opened with a null user name.
        String user = String.valueOf(username);
        Iterator itor = freeConnections.keySet().iterator();
        while (itor.hasNext()) {
            PooledConnection con = (PooledConnection) itor.next();
            if (user.equals(users.get(con))) {
                itor.remove();
                return con;
            }
        }
        // The cap counts every open connection, free ones included. For example, with maxSize 2,
        // one connection in use and one free connection opened for user a, a request for user b
        // throws.
        if (users.size() >= maxSize) {
            throw new SQLException("pool:[" + desc.getPoolName() + "] has all its " + maxSize + " connections in use");
        }
        PooledConnection con = open(username, password);
        // The user is recorded only after open succeeds, so a failed driver connection does not
        // count toward maxSize.
        users.put(con, user);
        addConnectionEventListener(con, listener);
        return con;
    }

    /**
     * Opens a pooled connection that knows this pool.
     */
    protected PooledConnection open(String username, String password) throws SQLException {
        // The data source must return a LocalPooledConnection, or the cast throws
        // ClassCastException.
        LocalPooledConnection con = (LocalPooledConnection) dataSource.getPooledConnection(username, password);
        con.setPool(this);
        return con;
    }

    public synchronized void free(PooledConnection con) {
        // A connection that was already discarded is not in users, so a late close event does not
        // put it back.
        if (users.containsKey(con)) {
            freeConnections.put(con, users.get(con));
        }
    }

    public synchronized void discard(PooledConnection con) {
        freeConnections.remove(con);
        users.remove(con);
        listenersByConnection.remove(con);
        try {
            con.close();
        } catch (SQLException e) {
        }
    }

    public synchronized List getListeners(PooledConnection con) {
        List list = (List) listenersByConnection.get(con);
        // A copy, so callers may iterate while listeners are added or removed.
        return list == null ? Collections.EMPTY_LIST : new ArrayList(list);
    }

    public synchronized void addConnectionEventListener(PooledConnection con, ConnectionEventListener listener) {
     List list = (List)listenersByConnection.get(con);
     if(list == null) {
         list = new ArrayList();
         listenersByConnection.put(con,list);
     }
     if(!list.contains(listener)) {
        list.add(listener);
     }
    }

    public synchronized void removeConnectionEventListener(PooledConnection con, ConnectionEventListener listener) {
       List list = (List)listenersByConnection.get(con);
       if(list == null) {
           // Removing a listener from a connection that has no list leaves an empty list
           // registered for it.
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

    /**
     * Closes every connection that the pool has opened, free or in use.
     */
    public synchronized void close() {
        // Iterates over a copy of the keys because discard removes entries from users during the
        // loop.
        Iterator itor = new ArrayList(users.keySet()).iterator();
        while (itor.hasNext()) {
            discard((PooledConnection) itor.next());
        }
    }
}
