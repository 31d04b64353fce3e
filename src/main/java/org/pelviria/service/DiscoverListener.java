package org.pelviria.service;

import java.util.EventListener;

/**
 * 服务源扫描监听器
 * 
 */

public interface DiscoverListener extends EventListener{
 
  /**
   * 处理新加入的服务源
   */
  public void newSource(DiscoverEvent event);
  
  /**
   * 处理更新的服务源
   */
  public void updateSource(DiscoverEvent event);
  
  /**
   * 处理新删除的服务源
   */
  public void deleteSource(DiscoverEvent event);
}
