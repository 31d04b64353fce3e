/*
 * Turns a naming-service source into a list of NameBindComponent objects, one for each bind
 * element. resolve picks the path by file type, as the discriminator does: an XML file is parsed
 * directly, and a jar is searched for meta-inf/bind.xml, then META-INF/bind.xml. The jndi and
 * class children of each bind element fill a NameBindDesc attached to a new component. resolve
 * returns null for a source that is not a J2eeSource, for a file that is neither XML nor jar, and
 * for a jar without bind.xml. Read and parse failures become a ParseException that carries only
 * the cause's message.
 */
package org.pelviria.name;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.J2eeSourceParser;
import org.pelviria.log.Logger;
import org.pelviria.service.ParseException;
import org.pelviria.service.Source;
import org.pelviria.sysUtil.FileTypeIdentifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NameSourceParser implements J2eeSourceParser{
	public NameSourceParser(){ 
	}
	
	public List resolve(Source source) throws ParseException{
		List serviceComponents=null;
		if(source instanceof J2eeSource){
            J2eeSource eeSource=(J2eeSource)source;
            File   file=eeSource.getSourceFile();
			if(FileTypeIdentifier.isXMLFile(file)){  
				serviceComponents=parseXmlSource(file);
			}else
                if(FileTypeIdentifier.isJarFile(file)){  
                	serviceComponents=parseJarSource(file);
			}
         }
		return serviceComponents;
	}
	 
	/**
	 * Returns from inside try, but finally still closes the file stream; parseBindDocument leaves
	 * closing to its callers.
	 */
	private List parseXmlSource(File file) throws ParseException{
		List list=null; 
		InputStream  instream=null;
        try{
	        instream=new FileInputStream(file);
	        list=parseBindDocument(instream);
	        return list;
	    }catch (Exception e) {
			 // Also wraps a ParseException from parseBindDocument, keeping only its message, which
			 // may be null.
			 throw new ParseException(e.getMessage());
		}finally{
			try{ if(instream!=null) instream.close(); }catch(IOException e){}
		}
	}
	
	private List parseJarSource(File file) throws ParseException{
		List list=null; 
		JarFile  jarFile=null;
	    try {
			jarFile=new JarFile(file); 
			JarEntry serviceFileEntry=jarFile.getJarEntry("meta-inf/bind.xml");
			if(serviceFileEntry==null){
				serviceFileEntry=jarFile.getJarEntry("META-INF/bind.xml");
			}
		    if(serviceFileEntry!=null){  
		        InputStream  inputStream=jarFile.getInputStream(serviceFileEntry);
		        list=parseBindDocument(inputStream);
			} 
		    // A jar without bind.xml yields null, not an empty list.
		    return list;
		} catch (IOException e) {
            throw new ParseException(e.getMessage());
		}finally{
			// closing the jar closes the entry stream too
			try{ if(jarFile!=null) jarFile.close(); }catch(IOException e){}
		}
	}
	
	/**
	 * Unlike the discriminator, the root element name is not checked; every "bind" element at any
	 * depth becomes a component. Any error is a ParseException.
	 */
	private List parseBindDocument(InputStream  inputStream) throws ParseException{ 
        try{
		    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		    // no external entities or DTDs are loaded
		    builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder        builder        = builderFactory.newDocumentBuilder();
		    Document               doc            = builder.parse(inputStream);
		    List                   bindList       = new ArrayList();
		    Element                element        = doc.getDocumentElement();
		    NodeList               nodelist       = element.getElementsByTagName("bind");
			
		    // Components keep document order, because getElementsByTagName lists matches in that
		    // order.
		    for (int i = 0; i < nodelist.getLength(); i++) {
			     Node node=nodelist.item(i);
			     NameBindComponent comp=parseBindNode(node);
				 bindList.add(comp);
		    }
			return bindList;
	     }catch (Exception ex) {
		    throw new ParseException(ex.getMessage());
		 }
	}
	
	/**
	 * Only the direct children named "jndi" and "class" are read; when one repeats, the last one
	 * wins. An empty element gives an empty name.
	 */
	private NameBindComponent parseBindNode(Node node){
		 NodeList        nodelist  = node.getChildNodes();
		 NameBindComponent bind= new NameBindComponent();
		 NameBindDesc      desc= new NameBindDesc();
		 bind.setDesc(desc);
		 // getChildNodes also returns text and comment nodes. Their names, #text and #comment,
		 // match neither tag, so they are skipped.
		 for(int i = 0; i < nodelist.getLength(); i++) {
			  Node subnode=nodelist.item(i);
			  if(subnode.getNodeName().equals("jndi")){
				  // getTextContent joins all descendant text, so <jndi>a<b>c</b></jndi> gives
				  // "ac", and surrounding whitespace is kept.
				  desc.setJndi(subnode.getTextContent());
			  }else 
                  if(subnode.getNodeName().equals("class")){
				  desc.setClassName(subnode.getTextContent());
			  } 
		 }
		 return bind;
	}
	
	
	public static void main(String[] args) throws Exception {
		NameSourceParser parser=new  NameSourceParser();
		File    file =new File("E:/name.xml");
		File    file2=new File("E:/name.jar");
		   
		J2eeSource   source2=new J2eeSource(file);
		J2eeSource   source =new J2eeSource(file2);
		 
		List list=parser.resolve(source2);
		
		for(int i=0;i<list.size();i++){
			NameBindComponent bind=(NameBindComponent)list.get(i);
			logger.debug("name: "+bind);
		}
		
		 
		 
		 
	}
	
	/**
	 * Used only by main.
	 */
	private static Logger logger=Logger.getLogger(NameSourceParser.class);
	
		 
}
