/*
 * Container contract for registering and unregistering J2eeComponent instances, each reporting
 * failure as J2eeComponentException.
 */
package org.pelviria.jmservice;

/**
 * Service组件容器
 * 
 *
 */
public interface J2eeComponentContainer extends J2eeContainer {
	/**
	 * 注册服务组件
	 * 
	 * @param component
	 * @throws J2eeComponentException
	 */
	public void registerComponent(J2eeComponent component)throws J2eeComponentException;
	public void unregisterComponent(J2eeComponent component)throws J2eeComponentException;
}
