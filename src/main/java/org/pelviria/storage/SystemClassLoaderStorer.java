/*
 * Holds, in a public static field, the context class loader of whichever thread first initialises
 * this class.
 */
package org.pelviria.storage;

import org.pelviria.jmservice.J2eeContainer;

/**
 * 保存系统缺省的ClassLoader
 * 
 */
public final class SystemClassLoaderStorer implements J2eeContainer {

  public static ClassLoader systemClassLoader = Thread.currentThread().getContextClassLoader();
}
