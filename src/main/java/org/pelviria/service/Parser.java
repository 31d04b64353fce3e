/*
 * Turns a Source into an untyped List, and throws ParseException on failure.
 */
package org.pelviria.service;

import java.util.List;

/**
 * 解析器
 * 
 */

public interface Parser {

  public List resolve(Source source) throws ParseException;
}
