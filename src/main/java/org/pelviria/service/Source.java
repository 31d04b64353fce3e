package org.pelviria.service;

/**
 * 服务源, 服务组件的载体. 每一个服务源, 都可能包含多个服务组件
 * 　
 */

public class Source {

}
