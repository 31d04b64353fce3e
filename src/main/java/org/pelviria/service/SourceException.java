/*
 * Checked exception that IdentificationException and ParseException extend, with an optional
 * message.
 */
package org.pelviria.service;

/**
 * 服务源异常
 * 
 */
public class SourceException extends Exception{
  
  public SourceException(){
  }

  public SourceException(String msg){
    super(msg);
  }
}
