package org.pelviria.service;

/**
 * 提供服务组件拦截的契约
 * 
 */

public interface Interceptor {

}
