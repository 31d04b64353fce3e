/*
 * Snapshots a file's name and modification time when it is built, so later comparisons use those
 * stored values rather than the disk. Equality goes by file name alone, so one file can be matched
 * across two scans, and isModified compares the stored times.
 */
package org.pelviria.discover;

import java.io.File;
import java.net.URL;

/**
* Package-private class to represent a file together with its name and last modification time
*
*/
class FilePair {
  private File file = null;  
  private String fileName=null;
  private long lastModified = 0;

  public FilePair(File file) {
    this.file = file;
    this.fileName=file.getName();
    // The time is read once, so a change on disk shows up only in a newer FilePair.
    this.lastModified = file.lastModified();
  }
  
  public String getFileName() { return fileName; }
  
  public long getLastModified() { return lastModified; }

  public boolean equals(Object obj) {
    if (!(obj instanceof FilePair))  return false;
    FilePair other = (FilePair)obj;
    return fileName.equals(other.fileName);
  }

  public boolean isModified(Object obj) {
    FilePair pair =(FilePair)obj;
    return !(lastModified  == pair.lastModified);
  } 

  public File getFile() { return this.file; }

  public URL getURL() {
    URL url = null;
    try {  url = file.toURL();  }  catch (Exception exp) { }
    return url;
  }

  public String getAbsolutePath() { return file.getAbsolutePath(); }

  public String toString(){  return getAbsolutePath(); }
}
