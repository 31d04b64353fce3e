/*
 * Derives the server's working folders from the JVM working directory. The server folder is a
 * "server" sibling of user.dir, and config, deploy, lib, tmp, log and user_lib sit directly under
 * it.
 */
package org.pelviria.sysUtil;

import java.io.File;

/**
 * 系统工作目录
 * 　
 */

public class SystemFolder {

  public static String getConfigFolder(){
    return getServerFolder()+File.separator+"config";
  }
  
  public static String getDeployFolder(){
    return getServerFolder()+File.separator+"deploy";
  }
  
  public static String getLibFolder(){
    return getServerFolder()+File.separator+"lib";
  }
  
  public static String getTempFolder(){
    return getServerFolder()+File.separator+"tmp";
  }
  
  public static String getLogFolder(){
    return getServerFolder()+File.separator+"log";
  }
  
  public static String getUserLibFolder(){
    return getServerFolder()+File.separator+"user_lib";
  }
  
  public static String getServerFolder(){
    return getParentOfUserFolder()+File.separator+"server";
  }
  
  private static String getParentOfUserFolder(){
    // For user.dir "/opt/app/bin" this yields "/opt/app", so the deploy folder becomes
    // "/opt/app/server/deploy". A user.dir with no separator makes substring throw.
    String appFolder = getUserFolder();
    int pos = appFolder.lastIndexOf(File.separator);
    return appFolder.substring(0, pos);
  }
  
  public static String getUserFolder(){
    return System.getProperty("user.dir");
  }
}
