/*
 * Implements J2eeSourceParser, and resolve returns null for any Source, so callers must check for
 * null before using the list.
 */
package org.pelviria.pojo;

import java.util.List;

import org.pelviria.jmservice.J2eeSourceParser;
import org.pelviria.service.ParseException;
import org.pelviria.service.Source;

/**
 * JavaBean 解析处理
 * 
 */
public class POJOParser implements J2eeSourceParser{
  
  public List resolve(Source source) throws ParseException {
    return null;
  }

}
