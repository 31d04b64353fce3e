/*
 * Prepares the server's working folders, then puts each .jar and .zip file from the lib folder on
 * a new class loader. init creates the folders before loading libraries, so the lib folder exists
 * by the time it is listed. The new URLClassLoader becomes both the current thread's context
 * loader and the loader kept in SystemClassLoaderStorer, and its parent is the loader stored there
 * before.
 */
package org.pelviria.init;

import java.io.File;
import java.io.FileFilter;
import java.net.URL;
import java.net.URLClassLoader;

import org.pelviria.storage.SystemClassLoaderStorer;
import org.pelviria.sysUtil.SystemFolder;

/**
 * System initialization assistance
 */

public class InitHelper {

    /**
     * Initialize jMin Server system<br>
     */
    public static void init() {
        createFolders();
        loadLibraries();
    }

    /**
     * Create system folder
     */
    private static void createFolders() {
        File serverFolder   = new File(SystemFolder.getServerFolder());
        File configFolder   = new File(SystemFolder.getConfigFolder());
        File deployFolder   = new File(SystemFolder.getDeployFolder());
        File libFolder      = new File(SystemFolder.getLibFolder());
        File logFolder      = new File(SystemFolder.getLogFolder());
        File tmpFolder      = new File(SystemFolder.getTempFolder());
        File userLibFolder  = new File(SystemFolder.getUserLibFolder());
        
        // File.mkdir makes only the last path element, so a folder whose parent is missing is not
        // created; the server folder is handled first of the seven.
        if(!serverFolder.exists()  || !serverFolder.isDirectory()){
            serverFolder.mkdir();    
        }
        
        if(!configFolder.exists()  || !configFolder.isDirectory()){
            configFolder.mkdir();    
        }
        if(!deployFolder.exists()  || !deployFolder.isDirectory()){
            deployFolder.mkdir();    
        }
        if(!libFolder.exists()     || !libFolder.isDirectory()){
            libFolder.mkdir();
        }
        if(!logFolder.exists()     || !logFolder.isDirectory()){
            logFolder.mkdir();
        }
        if(!tmpFolder.exists()     || !tmpFolder.isDirectory()){
            tmpFolder.mkdir();
        }
        if(!userLibFolder.exists() || !userLibFolder.isDirectory()){
            userLibFolder.mkdir();
        }
    }

    /**
     * load library
     */
    private static void loadLibraries() {
       File libFolder = new File(SystemFolder.getLibFolder());
       // Only plain files whose names end in .jar or .zip pass URLFileFilter, so subfolders are
       // skipped.
       File[] files = libFolder.listFiles(new URLFileFilter());
       // One extra slot holds the lib folder itself: with three jars the array has four entries,
       // with indexes 0 to 2 for the jars and 3 for the folder.
       URL[] urlArray = new URL[files.length + 1];
       
       for (int i = 0; i < files.length; i++) {
           try {
               urlArray[i] = files[i].toURL();
           } catch (Exception e) {
             ;
           }
       }
       try {
           // A folder URL lets the loader also find loose class and resource files placed directly
           // in lib.
           urlArray[files.length] = libFolder.toURL();
       } catch (Exception e) {
           ;
       }

       if (urlArray.length > 0) {
           // Each call uses the stored loader as parent, so classes already visible there stay
           // visible.
           URLClassLoader newLoader  = new URLClassLoader(urlArray, SystemClassLoaderStorer.systemClassLoader);
           Thread.currentThread().setContextClassLoader(newLoader);
           SystemClassLoaderStorer.systemClassLoader = newLoader;
       }
    }

    static class URLFileFilter implements FileFilter {
        public boolean accept(File pathname) {
            boolean acceptable = false;
            if (pathname.isFile()) {
                String name = pathname.getName();
                // The suffix test is case-sensitive, so a file named LIB.JAR is not picked up.
                if (name.endsWith(".jar") || name.endsWith(".zip")) {
                    acceptable = true;
                }
            }
            return acceptable;
        }
    }
}
