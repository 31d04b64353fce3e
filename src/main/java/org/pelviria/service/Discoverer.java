/*
 * Contract for a service scanner, driven through its single run method.
 */
package org.pelviria.service;

/**
 * 服务扫描
 * 
 */

public interface Discoverer {

  public void run();
}
