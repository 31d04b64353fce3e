package org.pelviria.pojo;

/**
 * 简单pojo容器
 * 
 */
public class POJO{
  
}
