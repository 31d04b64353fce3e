package org.pelviria.service;

/**
 * 组件描述, 保存静态的, 结构性信息. 
 * 
 */

public interface Desc {

}
