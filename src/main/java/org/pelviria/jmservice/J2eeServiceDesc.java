package org.pelviria.jmservice;

/**
 * 构件描述
 * <ol>
 * <li>服务名称</li>  
 * <li>服务类名</li>  
 * </ol>
 * 
 */
public interface J2eeServiceDesc extends J2eeComponentDesc{

	/**
	 * Name and class name are both read from the service descriptor.
	 */
	public String getServiceName();
	public String getServiceClsName();
	
}
