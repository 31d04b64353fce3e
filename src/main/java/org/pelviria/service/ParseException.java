/*
 * Checked SourceException raised when a service source cannot be parsed.
 */
package org.pelviria.service;

/**
 * 服务源解析异常
 * 
 */
public class ParseException extends SourceException{
  
  public ParseException(){
  }

  public ParseException(String msg){
    super(msg);
  }
}
