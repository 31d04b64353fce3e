package org.pelviria.service;

/**
 * 服务处理的容器, 不同的服务可以有不同视图
 * 　
 */

public interface Container {

}
