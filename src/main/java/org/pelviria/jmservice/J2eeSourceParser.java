package org.pelviria.jmservice;

import org.pelviria.service.Parser;

/**
 * 源文件描述解析
 * 
 *
 */
public interface J2eeSourceParser extends Parser{
	
	
}
