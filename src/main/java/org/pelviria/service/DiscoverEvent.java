/*
 * Discovery event that carries the scanned Source as its event source and a type code, NEW, UPDATE
 * or DELETE, which listeners read back through getType.
 */
package org.pelviria.service;

import java.util.EventObject;

/**
 * 部署事件
 *
 */
public class DiscoverEvent extends EventObject{

  /**
   * 事件类型
   */
   private int eventType = -1;
   
   public DiscoverEvent(Source source, int type){
     super(source);
     this.eventType = type;
   }
   
   public int getType(){
     return this.eventType;
   }
   
   public Source getEventSource(){
     // The cast always holds because the constructor accepts only a Source.
     return (Source)super.getSource();
   }
   
   /**新扫描的服务源*/
   public static final int NEW = 0;
   
   /**更新后的服务源*/
   public static final int UPDATE = 1;
   
   /**被删除的服务源*/
   public static final int DELETE = 2;
}
