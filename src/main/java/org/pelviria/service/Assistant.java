package org.pelviria.service;

/**
 * 组件协助接口, 对于不同类型的组件, 可以有不同协助处理
 * 　
 */

public interface Assistant {

}
