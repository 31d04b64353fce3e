/*
 * Carries one data source's settings from its .properties file to JdbcAssistant and PoolFactory;
 * JdbcParser fills it through the setters.
 */
package org.pelviria.jdbc;

import org.pelviria.jmservice.J2eeComponentDesc;

/**
 * JDBC description
 */

public class JdbcDesc implements J2eeComponentDesc{
    /**
     * The name DataSourceImpl is bound under in JNDI; JdbcDiscriminator accepts a properties file
     * only if the file has this key.
     */
    private String  jndiName;
    /**
     * The default credentials: LocalPool.get() uses them, and LocalConnectionPoolDataSource opens
     * its own connections with them.
     */
    private String  username;
    private String  password;

    private String  dbName;
    private String  server;
    /**
     * For local pools, passed to DriverManager for each new physical connection.
     */
    private String  url;
    private int     port;

    /**
     * PoolFactory matches this case-insensitively against Local and XA; any other value, null
     * included, gives no pool.
     */
    private String  type;
    /**
     * Loaded with Class.forName through the stored system class loader before the pool is built; a
     * null value skips loading.
     */
    private String  driverClass;
    private String  sourceClass;
    /**
     * Set from a property with Boolean.valueOf, so only true, in any letter case, gives true.
     */
    private boolean autoCommit;
    /**
     * The upper bound on open connections in LocalPool. Int properties go through Integer.valueOf,
     * so a value that is not a number fails parsing. If left unset it is 0, and then every
     * LocalPool.get that finds no free connection throws.
     */
    private int     maxSize;

    private int     minSize;
    private int     initSize;
    /**
     * The key under which PoolManager holds the pool and under which DataSourceImpl looks it up
     * again.
     */
    private String  poolName;

    public JdbcDesc() {
        
    }

    public boolean isAutoCommit() {
        return autoCommit;
    }

    public void setAutoCommit(boolean autoCommit) {
        this.autoCommit = autoCommit;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDriverClass() {
        return driverClass;
    }

    public void setDriverClass(String driverClass) {
        this.driverClass = driverClass;
    }

    public int getInitSize() {
        return initSize;
    }

    public void setInitSize(int initSize) {
        this.initSize = initSize;
    }

    public String getJndiName() {
        return jndiName;
    }

    public void setJndiName(String jndiName) {
        this.jndiName = jndiName;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
