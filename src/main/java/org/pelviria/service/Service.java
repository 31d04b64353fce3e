package org.pelviria.service;

/**
 * 提供服务的接口
 * 
 */

public interface Service {

}
