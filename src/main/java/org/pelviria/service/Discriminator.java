/*
 * Decides whether a Source is a valid service source, or throws IdentificationException.
 */
package org.pelviria.service;

/**
 * 服务源辨别器接口, 辨别是否为合法的服务源
 * 　
 */

public interface Discriminator {
  
  public boolean identify(Source source) throws IdentificationException;
}
