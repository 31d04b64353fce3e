/*
 * A process-wide registry of pools by name, shared through getInstance; JdbcAssistant adds and
 * removes entries, and DataSourceImpl looks them up.
 */
package org.pelviria.jdbc;

import java.util.HashMap;
import java.util.Map;

/**
 * JMin - JDBC pool manager 
 */
public class PoolManager {
    private static final PoolManager instance = new PoolManager();

    private Map pools;

    public PoolManager() {
        pools = new HashMap();
    }

    public static PoolManager getInstance() {
        return instance;
    }

    public Pool getPool(String name) {
       return (Pool) pools.get(name);
    }

    public void putPool(String name,Pool pool) {
       // Putting the same name twice replaces the earlier pool without closing it.
       pools.put(name,pool);
    }

    public void removePool(String name) {
      // An unknown name is ignored; a pool that is found is closed after it is removed.
      Pool pool = (Pool) pools.remove(name);
      if (pool != null) {
          pool.close();
      }
    }

    static class Explore extends Thread{
        private Map pools;

        Explore(Map pools) {
            this.pools = pools;
        }

        public void run() {

        }
    }
}
