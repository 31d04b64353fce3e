/*
 * Checked SourceException raised when a service source cannot be identified.
 */
package org.pelviria.service;

/**
 * 服务源辨别异常
 * 
 */
public class IdentificationException extends SourceException{
  
  public IdentificationException(){
  }

  public IdentificationException(String msg){
    super(msg);
  }
}
