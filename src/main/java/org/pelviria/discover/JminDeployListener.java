/*
 * Turns discover events into deploy, redeploy or undeploy calls on the first service whose
 * discriminator accepts the source. Before parsing, it copies the source into the temp folder and
 * records the copy by file name in tempFiles. A later update or delete can then resolve the
 * components that were deployed from that copy, even after the original has changed or vanished.
 * On a failure the new copy is dropped and the previous one is kept.
 */
package org.pelviria.discover;

import java.io.File;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.pelviria.admin.AppServiceContainer;
import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentException;
import org.pelviria.jmservice.J2eeDiscoverListener;
import org.pelviria.jmservice.J2eeService;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.UnclearSourceException;
import org.pelviria.log.Logger;
import org.pelviria.service.DiscoverEvent;
import org.pelviria.service.IdentificationException;
import org.pelviria.service.ParseException;
import org.pelviria.sysUtil.FileUtil;
import org.pelviria.sysUtil.SystemFolder;

/**
* Default discover listener which is responsible for deploying/undeploying/redeploying Jmanager
* components
*
*/
public class JminDeployListener implements J2eeDiscoverListener{
  private static Logger logger=Logger.getLogger(JminDeployListener.class);
  /**
   * This must be set before any event arrives, because handleEvent reads the service list first
   * thing.
   */
  private AppServiceContainer container;
  
  //maps the name of a source file to its backup copy in the temp folder
  private Map tempFiles=new Hashtable();
  
  /**
   * All three callbacks go through handleEvent, which branches on the event type.
   */
  public void newSource(DiscoverEvent event){
    handleEvent(event);
  }
  
  public void updateSource(DiscoverEvent event){
    handleEvent(event);
  }
  
  public void deleteSource(DiscoverEvent event){
    handleEvent(event);
  }
  
  public void setContainer(AppServiceContainer container){ this.container=container; }
  
  private void handleEvent(DiscoverEvent event){
    Collection con=container.getAllService();
    Iterator itor=con.iterator();
    boolean isClearSource=false;
    File olderTempFile=null;
    File newTempFile=null;
    
    J2eeSource j2eeSource=(J2eeSource)event.getEventSource();
    String fileName=j2eeSource.getSourceFile().getName();
    // A NEW event never looks up an earlier backup, so olderTempFile stays null for it.
    if(event.getType()!=DiscoverEvent.NEW){
      olderTempFile=(File)tempFiles.get(fileName);
    }
    
    // The deleted original no longer exists, so the source is pointed at its last backup; with no
    // backup, this listener deployed nothing from that name and the event is dropped.
    if(event.getType()==DiscoverEvent.DELETE){
      if(olderTempFile==null)return;
      j2eeSource.setSourceFile(olderTempFile);
    }
    
    // This is used only in log text and stays empty for a type outside the three cases.
    String operation="";
    switch(event.getType()){
      case DiscoverEvent.NEW: operation="deploy";break;
      case DiscoverEvent.UPDATE:operation="redeploy";break;
      case DiscoverEvent.DELETE:operation="undeploy";break;
    }
    
    try{
      while(itor.hasNext()) {
        J2eeService service =(J2eeService)itor.next();
        // A service lacking an assistant, parser or discriminator is skipped without being asked
        // to identify the source.
        if(service.getAssistant()!=null && service.getParser()!=null && service.getDiscriminator()!=null){
          if(service.getDiscriminator().identify(event.getEventSource())){
            logger.debug(new StringBuffer(""+service)
                                    .append(" will ")
                                    .append(operation)
                                    .append(" source:[")
                                    .append(event.getEventSource())
                                    .append("]").toString());
            isClearSource=true;
            if(event.getType()!=DiscoverEvent.DELETE){
              // The new copy is recorded before parsing, so a failure later in this pass can be
              // undone by keepOlderBackup.
              newTempFile=copyToTemp(j2eeSource.getSourceFile());
              tempFiles.put(fileName, newTempFile);
            }
            
            List deployingComponentList=null;
            List deployedComponentList=null;
            
            // The source file is swapped before each resolve because the parser reads it through
            // the event source: the new backup gives the components to deploy, the old backup the
            // ones currently deployed. An update with no old backup (none deployed) only deploys.
            if(event.getType()!=DiscoverEvent.DELETE){
              j2eeSource.setSourceFile(newTempFile);
              deployingComponentList=service.getParser().resolve(event.getEventSource());
            }
            if(event.getType()!=DiscoverEvent.NEW && olderTempFile!=null){
              j2eeSource.setSourceFile(olderTempFile);
              deployedComponentList=service.getParser().resolve(event.getEventSource());
            }
            j2eeSource.setSourceFile(newTempFile);
            
            if(event.getType()==DiscoverEvent.NEW){
              if(deployingComponentList!=null){
                for(int i=0;i<deployingComponentList.size();i++){
                  J2eeComponent comp=(J2eeComponent)deployingComponentList.get(i);
                  service.getAssistant().deploy(comp);
                }
              }
              // Returning here means only the first matching service ever handles the event.
              return;
            }else if(event.getType()==DiscoverEvent.DELETE){
              if(deployedComponentList!=null){
                for(int i=0;i<deployedComponentList.size();i++){
                  J2eeComponent comp=(J2eeComponent)deployedComponentList.get(i);
                  service.getAssistant().undeploy(comp);
                }
              }
              // Both the map entry and the backup file go, so a later NEW event with the same name
              // starts with no history.
              tempFiles.remove(fileName);
              olderTempFile.delete();
              return;
            }else if(event.getType()==DiscoverEvent.UPDATE){
               // All old components are undeployed before any new one is deployed; for example,
               // old backup A,B and new copy B,C give undeploy A, undeploy B, deploy B, deploy C.
               if(deployedComponentList!=null){
                  for(int i=0;i<deployedComponentList.size();i++){
                    J2eeComponent comp=(J2eeComponent)deployedComponentList.get(i);
                    service.getAssistant().undeploy(comp);
                  }
               }
               if(deployingComponentList!=null){
                for(int i=0;i<deployingComponentList.size();i++){
                  J2eeComponent comp=(J2eeComponent)deployingComponentList.get(i);
                  service.getAssistant().deploy(comp);
                }
               }
              // The old backup is discarded only after every call succeeded; tempFiles already
              // points at the new copy.
              if(olderTempFile!=null) olderTempFile.delete();
              return;
            }else { return; }
          }else{
            if(!isClearSource){
              new UnclearSourceException(""+event.getEventSource());
            }
          }
        }
      }//end while
    }catch(J2eeComponentException e) {
      e.printStackTrace();
      logger.debug(new StringBuffer("fail to  ")
                              .append(operation)
                              .append(" source:[")
                              .append(event.getEventSource())
                              .append("]").toString());
      keepOlderBackup(fileName,olderTempFile,newTempFile);
    }catch(ParseException e) {
      e.printStackTrace();
      logger.debug(new StringBuffer("fail to  ")
                              .append(operation)
                              .append(" source:[")
                              .append(event.getEventSource())
                              .append("]").toString());
      keepOlderBackup(fileName,olderTempFile,newTempFile);
      
    }catch(IdentificationException e) {
      e.printStackTrace(); 
      logger.debug(new StringBuffer("fail to  ")
                              .append(operation)
                              .append(" source:[")
                              .append(event.getEventSource())
                              .append("]").toString());
      keepOlderBackup(fileName,olderTempFile,newTempFile);
    }
  }
  
  /**
   * After a failure the backup of the version that was deployed before, if any, stays the one that
   * the next update or delete works from.
   */
  private void keepOlderBackup(String fileName,File olderTempFile,File newTempFile){
    // With no new copy (a delete, or a failure before copying), the map and files are left as they
    // are.
    if(newTempFile==null) return;
    newTempFile.delete();
    if(olderTempFile!=null){
      // For example, a failed update deletes its fresh copy and puts the old backup back, while a
      // failed NEW removes the entry entirely.
      tempFiles.put(fileName,olderTempFile);
    }else{
      tempFiles.remove(fileName);
    }
  }
  
  /**
   * The copy goes into the system temp folder under a name that FileUtil builds from the file's
   * short name, and the returned File is what tempFiles records.
   */
  private File copyToTemp(File file)
  {
    String shortName=FileUtil.getFileShortName(file.getName());
    String fileTempName=FileUtil.combineTempFileName(shortName);
    String tempFolder=SystemFolder.getTempFolder();
    return FileUtil.copy(file,fileTempName,tempFolder);
  }
}
