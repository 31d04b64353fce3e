package org.pelviria.service;

/**
 * 服务组件
 */

public interface Component {

}
