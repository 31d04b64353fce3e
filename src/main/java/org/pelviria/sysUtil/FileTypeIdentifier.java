/*
 * Classifies files by name suffix into the server's deployable and configuration types. Each File
 * overload passes file.getName(), which is the last path element, to its String twin. That twin
 * tests the suffix with String.endsWith, so matching is case-sensitive and "APP.JAR" does not
 * count as a jar. isAcceptable accepts any of the six suffixes in acceptableSuffixes.
 */
package org.pelviria.sysUtil;

import java.io.File;

/**
 * 系统支持的文件类型
 * 
 */
public class FileTypeIdentifier {
  
  /**系统允许的文件类型*/
  private static String[] acceptableSuffixes = new String[]{".xml", ".jar", ".war", ".rar", ".ear", ".properties"};
  
  /**
   * 是否为属性文件
   */
  public static boolean isPropertyFile(String file){
    return file.endsWith(".properties");
  }
  
  public static boolean isPropertyFile(File file){
    return isPropertyFile(file.getName());
  }
  
  /**
   * 是否为XML文件
   */
  public static boolean isXMLFile(String file){
    return file.endsWith(".xml");
  }
  
  public static boolean isXMLFile(File file){
    return isXMLFile(file.getName());
  }
  
  /**
   * 是否为Ejb包类型文件
   */
  public static boolean isJarFile(String file){
    return file.endsWith(".jar");
  }
  
  public static boolean isJarFile(File file){
    return isJarFile(file.getName());
  }

  /**
   * 是否为Web包类型文件
   */
  public static boolean isWarFile(String file){
    return file.endsWith(".war");
  }
  
  public static boolean isWarFile(File file){
    return isWarFile(file.getName());
  }

  /**
   * 是否为Rar文件
   */
  public static boolean isRarFile(String file){
    return file.endsWith(".rar");
  }
  
  public static boolean isRarFile(File file){
    return isRarFile(file.getName());
  }
  
  /**
   * 是否为ear文件
   */
  public static boolean isEarFile(String file){
    return file.endsWith(".ear");
  }
  
  public static boolean isEarFile(File file){
    return isEarFile(file.getName());
  }
  
  /**
   * 是否为系统支持且可接收的文件
   */
  public static boolean isAcceptable(File file){
    return isAcceptable(file.getName());
  }
  
  public static boolean isAcceptable(String file){
    // The loop stops at the first matching suffix. For "app.war" it returns true on the third
    // entry, while a name with none of the suffixes, such as "readme.txt", falls through to false.
    for(int i = 0; i < acceptableSuffixes.length; i++ ){
      if(file.endsWith(acceptableSuffixes[i])){
        return true;
      }
    }
    return false;
  }
}
