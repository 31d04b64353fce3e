/*
 * Static counter that hands out 0, 1, 2 and so on; combineTempFileName uses it to build unique
 * names.
 */
package org.pelviria.sysUtil;

/**
 * 文件序号生成器
 * 　
 */
public class FileSequence{

  private static long sequence = 0;
  
  public static long next(){
    return sequence++;
  }
}
