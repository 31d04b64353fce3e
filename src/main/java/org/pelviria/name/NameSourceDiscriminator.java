/*
 * Decides whether a deployment source or component belongs to the naming service. For a J2eeSource
 * it picks a path by file type: an XML file is read directly, while a jar is searched for bind.xml
 * under meta-inf or META-INF. Either stream goes to checkBindDocument, which passes only when the
 * root element is binds and has at least one bind element beneath it. Any other source or file
 * type, and any read or parse error, gives false. Errors are printed rather than thrown.
 */
package org.pelviria.name;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.J2eeSourceDiscriminator;
import org.pelviria.service.Source;
import org.pelviria.sysUtil.FileTypeIdentifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class NameSourceDiscriminator implements J2eeSourceDiscriminator{
     
	public NameSourceDiscriminator(){}

	public boolean identify(Source source) {
        boolean isPassed=false; 
		if(source instanceof J2eeSource){
            J2eeSource eeSource=(J2eeSource)source;
            File   file=eeSource.getSourceFile();
			if(FileTypeIdentifier.isXMLFile(file)){  
                 isPassed=identifyXmlSource(file);
			}else
                if(FileTypeIdentifier.isJarFile(file)){  
                   isPassed=identifyJarSource(file);
			}
         }
		return isPassed;
	} 
	
	/**
	 * Components match by type alone, so any NameBindComponent, such as those the parser builds,
	 * is claimed.
	 */
	public boolean identify(J2eeComponent component) {
		if(component instanceof NameBindComponent){
			return true;
		}
		return false;
	}
	
	
	/**
	 * The file stream is closed inside checkBindDocument.
	 */
	private boolean identifyXmlSource(File file){
		boolean isPassed=false;  
        try{
	        InputStream  instream=new FileInputStream(file);
            isPassed=checkBindDocument(instream);
			
	    }catch (Exception ex) {
		    ex.printStackTrace(); 
		}
		return isPassed;
	}
	
	private boolean identifyJarSource(File file){
		boolean isPassed=false; 
		JarFile  jarFile=null;
	    try {
			jarFile=new JarFile(file); 
			// Jar entry names are case-sensitive, so the lowercase name is tried first and the
			// uppercase one only when it is missing. When both are present, the lowercase entry
			// wins.
			JarEntry serviceFileEntry=jarFile.getJarEntry("meta-inf/bind.xml");
			if(serviceFileEntry==null){
				serviceFileEntry=jarFile.getJarEntry("META-INF/bind.xml");
			}
		    if(serviceFileEntry!=null){  
		        InputStream  inputStream=jarFile.getInputStream(serviceFileEntry);
			    isPassed=checkBindDocument(inputStream);
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Closing the jar in finally releases the file even when reading fails; a close error
			// is ignored because the result is already decided.
			try{ if(jarFile!=null) jarFile.close(); }catch(IOException e){}
		}
		return isPassed;
	}
	
	
	/**
	 * Closes the given stream in every case, including on parse failure, so callers must not reuse
	 * it.
	 */
	private boolean checkBindDocument(InputStream  inputStream){
	 	boolean isPassed=false; 
        try{
		    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		    // no external entities or DTDs are loaded
		    builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder        builder        = builderFactory.newDocumentBuilder();
		    Document               doc            = builder.parse(inputStream);
		
		    Element       element  = doc.getDocumentElement();
		    String        name     = element.getNodeName();
			
		    // getElementsByTagName searches all descendants, so
		    // <binds><group><bind/></group></binds> passes. A root named bind, or binds with no
		    // bind below it, does not.
		    if("binds".equals(name)){
			    NodeList  list=element.getElementsByTagName("bind");
			    if(list.getLength()>0){
				    isPassed=true;  
			    }
		    }  
		     
	    }catch (Exception ex) {
		    ex.printStackTrace(); 
	
	    }finally{
			try{
		        inputStream.close();
			}catch(Exception ex){} 
		}
		return isPassed;
	}
	 
		
	public static void main(String[] args) throws Exception {
		   NameSourceDiscriminator  discriminator=new NameSourceDiscriminator();
		   File    file =new File("E:/name.xml");
		   File    file2=new File("E:/name.jar");
		   
		   J2eeSource source=new J2eeSource(file);
		   J2eeSource source2=new J2eeSource(file2);
		   System.out.println(discriminator.identify(source));
		   System.out.println(discriminator.identify(source2));
		   
		   
	}
	
	 
}
