/*
 * Polls the deploy folder on each timer run and compares the listing with the previous run's to
 * send NEW, DELETE and UPDATE events to each registered listener. Files are matched by name
 * through FilePair.equals. An update is a name present in both listings with a different stored
 * modification time. currentFiles is rebuilt on every scan, and lastFiles is replaced only after
 * all events are sent.
 */
package org.pelviria.discover;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.pelviria.jmservice.J2eeDiscoverEvent;
import org.pelviria.jmservice.J2eeDiscoverListener;
import org.pelviria.jmservice.J2eeDiscoverer;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.log.Logger;
import org.pelviria.service.DiscoverEvent;
import org.pelviria.sysUtil.SystemFolder;

/**
* Default J2ee discoverer which is used to find the update of Jmanager service/component
* configuration source
*
*/
public class JminDiscoverer extends TimerTask implements J2eeDiscoverer {
  private static Logger logger=Logger.getLogger(JminDiscoverer.class);
  /**
   * Both folders are resolved once in the constructor, so later changes to SystemFolder are not
   * picked up.
   */
  private File deployFolder;
  private File tempFolder;
  
  /**
   * lastFiles starts empty, so the first run reports every file already in the folder as new.
   */
  private List lastFiles=new ArrayList();
  private List currentFiles=new ArrayList();
  /**
   * These result lists are reused across runs, and each find method clears its own list first.
   */
  private List newFiles=new ArrayList();
  private List updatedFiles=new ArrayList();
  private List deletedFiles=new ArrayList();
  private List listeners=new ArrayList();
  
  public JminDiscoverer(){
    initFolders();
  }
  
  private void initFolders(){
    deployFolder=new File(SystemFolder.getDeployFolder());
    tempFolder=new File(SystemFolder.getTempFolder());
    if(!tempFolder.exists()) tempFolder.mkdir();
  }
  
  public List getListeners() {
    return listeners;
  }

  public void setListeners(List listeners) {
    this.listeners = listeners;
  }
  
  /**
   * The scan must come before the three comparisons, which all read currentFiles; events go out as
   * all new, then all deleted, then all updated.
   */
  public void run(){
     scanFiles();
     findNewFiles();
     findDeletedFiles();
     findUpdatedFiles();
     
     for(int i=0; i<newFiles.size(); i++){
      FilePair filePair =(FilePair)newFiles.get(i);
      File file = filePair.getFile(); 
      J2eeDiscoverEvent event=new J2eeDiscoverEvent(new J2eeSource(file),DiscoverEvent.NEW);
      logger.debug("Discovered a new source file: "+file);
      notifyListeners(event);
    }
    
    for(int i=0; i<deletedFiles.size(); i++){
      FilePair filePair =(FilePair)deletedFiles.get(i);
      File file = filePair.getFile(); 
      J2eeDiscoverEvent event=new J2eeDiscoverEvent(new J2eeSource(file),DiscoverEvent.DELETE);
      logger.debug("Discovered a deleted source file: "+file);
      notifyListeners(event);
    }
    
    for(int i=0; i<updatedFiles.size(); i++){
      FilePair filePair =(FilePair)updatedFiles.get(i);
      File file = filePair.getFile(); 
      J2eeDiscoverEvent event=new J2eeDiscoverEvent(new J2eeSource(file),DiscoverEvent.UPDATE);
      logger.debug("Discovered a updated source file: "+file);
      notifyListeners(event);
    }
    
    // This is reached only if every notification returned, so the next run diffs against this
    // scan.
    lastFiles.clear();
    lastFiles.addAll(currentFiles);
  }
  
  private void notifyListeners(J2eeDiscoverEvent event){
    // A null listener list means nobody is notified, but the scan still advances.
    if(listeners!=null){
      for(int i=0; i<listeners.size(); i++){
        J2eeDiscoverListener listener=(J2eeDiscoverListener)listeners.get(i);
        switch(event.getType()){
          case DiscoverEvent.NEW:listener.newSource(event);break;
          case DiscoverEvent.UPDATE:listener.updateSource(event);break;
          case DiscoverEvent.DELETE:listener.deleteSource(event);break;
        } 
      }
    }
  }
  
  private List findNewFiles() {
    newFiles.clear();
    for(int i=0; i<currentFiles.size(); i++){
      // contains relies on FilePair.equals, so a file counts as known when any earlier pair has
      // the same name.
      if(lastFiles.contains(currentFiles.get(i))==false){
        FilePair pair=(FilePair)currentFiles.get(i);
        newFiles.add(pair);
      }
    }
    return newFiles;
  }
  
  private List findDeletedFiles(){
    deletedFiles.clear();
    for(int i=0; i<lastFiles.size(); i++){
      if(currentFiles.contains(lastFiles.get(i))==false){
        deletedFiles.add(lastFiles.get(i));
      }
    }
    return deletedFiles;
  }
  
  private List findUpdatedFiles(){
    updatedFiles.clear();
    for(int i=0; i<lastFiles.size(); i++){
      FilePair lastFile=(FilePair)lastFiles.get(i);
      FilePair currentFile=findCurrentPair(lastFile);
      // For example, a stored time of 1000 last run and 2000 now adds the current pair, so the
      // event carries the fresh snapshot.
      if((currentFile!=null) && (lastFile.getLastModified() != currentFile.getLastModified()))
          updatedFiles.add(currentFile);
    }
    return updatedFiles;
  }
  
  /**
   * This is a linear search returning the first current pair with the same name, or null when the
   * file was deleted.
   */
  private FilePair findCurrentPair(FilePair pair) {
    FilePair currentPair=null;
    for(int i=0; i<currentFiles.size(); i++) {
      FilePair temp =(FilePair)currentFiles.get(i);
      if(temp.equals(pair)){
        currentPair=temp;
        break;
      }
    }
    return currentPair;
  }

  /**
   * Every entry of the folder becomes a pair, subdirectories included, because listFiles applies
   * no filter.
   */
  private synchronized List scanFiles() {
    currentFiles.clear();
    FilePair pair=null;
    File[] files=deployFolder.listFiles();
    //listFiles returns null when the deploy folder is missing or unreadable
    if(files==null) return currentFiles;
    for(int i=0; i<files.length; i++) {
      pair=new FilePair(files[i]);
      currentFiles.add(pair);
    }
    return currentFiles;
  }
}
