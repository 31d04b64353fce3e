/*
 * Copies files byte by byte and derives file names, building unique temp names with FileSequence.
 */
package org.pelviria.sysUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 文件帮助类
 * 　
 */

public class FileUtil {

  /**
   * 拷贝文件
   */
  public static File copy(File file, String folder){
    // file.getName() already holds no directory, so the copy keeps the source's own name inside
    // folder.
    return copy(file, getFileShortName(file.getName()), folder);
  }
  
  /**
   * 拷贝文件
   */
  public static File copy(File file, String newName, String folder){
    File targetFile = new File(folder+File.separator+newName);
    FileInputStream in = null;
    FileOutputStream out = null;
    try{
      in = new FileInputStream(file);
      out = new FileOutputStream(targetFile);
      while(true){
        int value = in.read();
        if(value != -1){
          out.write(value);
        }else{
          break;
        } 
      }
      in.close();
      out.close();
      return targetFile;
    }catch(Exception e){
      // Both files are closed and no partial copy is left behind.
      try{ if(in != null) in.close(); }catch(Exception ex){}
      try{ if(out != null) out.close(); }catch(Exception ex){}
      if(out != null) targetFile.delete();
      // A null return is the only failure signal, so callers must check for it.
      return null;
    }
  }
  
  /**
   * 生成临时文件名称
   */
  public static String combineTempFileName(String fullname){
    // Splits the name at its last dot and inserts the next sequence number, so "app.jar" with
    // sequence 7 gives "app7.jar". A name without a dot makes substring(0, -1) throw.
    int pos = fullname.lastIndexOf(".");
    String prefixName = fullname.substring(0, pos);
    String suffixName = fullname.substring(pos);
    return prefixName+FileSequence.next()+suffixName;
  }
  
  /**
   * 获得文件名字
   */
  public static String getFileShortName(String fullname){
    int pos = fullname.lastIndexOf(File.separator);
    // When the name has no separator, lastIndexOf returns -1 and the whole name is returned.
    return fullname.substring(pos+1);
  }
}
