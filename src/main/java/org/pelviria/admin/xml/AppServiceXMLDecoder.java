/*
 * Reads every service element of a parsed DOM document and turns each one into an AppServiceBean.
 * Each bean's AppServiceBeanDesc holds the element's id, its class name, its properties and the
 * first constructor element found under it. resolve walks the elements in document order and hands
 * each to buildServiceDesc. buildServiceDesc reads the attributes itself and leaves property and
 * constructor parsing to methods inherited from BeanXMLDecoder. main parses one file and runs
 * resolve on it.
 */
package org.pelviria.admin.xml;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelviria.admin.AppServiceBean;
import org.pelviria.admin.AppServiceBeanDesc;
import org.pelviria.bean.ConstructorDesc;
import org.pelviria.bean.xml.BeanXMLDecoder;
import org.pelviria.log.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Turns service elements of a parsed XML document into AppServiceBean objects that carry an
 * AppServiceBeanDesc each.
 */
public class AppServiceXMLDecoder extends BeanXMLDecoder {
	/**
	 * The logger is keyed by the BeanXMLDecoder class.
	 */
	private static Logger logger = Logger.getLogger(BeanXMLDecoder.class);
	
	
	/**
	 * A bad service element fails the whole decode, so no caller takes a shortened list for the
	 * whole one.
	 */
	public static List resolve(Document doc){
		List serviceDescList= new ArrayList();
		
		try{
		    Element element =doc.getDocumentElement();
		    // Matches service elements at any depth below the root, in document order, so the
		    // returned list follows the order of the file.
		    NodeList beanNodelist=element.getElementsByTagName("service");
		  
		    for(int i=0;i<beanNodelist.getLength();i++){		    	
		    	AppServiceBeanDesc serviceDesc =buildServiceDesc(beanNodelist.item(i));  
		    	AppServiceBean serviceBean= new AppServiceBean();
		    	serviceBean.setBeanDesc(serviceDesc);
		    	serviceDescList.add(serviceBean);
		    }
	  	}catch(Exception ex){
	  		// Every failure, including the RuntimeException for a missing class attribute, leaves
	  		// as an IllegalArgumentException that carries only the original message.
	  		throw new IllegalArgumentException(ex.getMessage());
	  	}
		
		return serviceDescList;
	}
	
	
	
	
	/**
	 * The class attribute is required and the id falls back to it, so <service class="a.B"/> is
	 * stored under the id a.B.
	 */
	private static AppServiceBeanDesc buildServiceDesc(Node node){
		
		AppServiceBeanDesc desc = new AppServiceBeanDesc();
		NamedNodeMap attMap=node.getAttributes();
		Node    idNode=attMap.getNamedItem("id");
		Node    clsNode=attMap.getNamedItem("class");
		
	    //check class set or not ?
		if(clsNode==null){
			throw new RuntimeException("not found calss for service,please check source");
		}
		
		if(idNode!=null){
			desc.setId(idNode.getNodeValue());
		}else{
			desc.setId(clsNode.getNodeValue());
		}
		
		desc.setClsname(clsNode.getNodeValue());
		
		
		if(node instanceof Element){
			Element element=(Element)node;
			// Searches all descendants of the service element, not only its direct children; only
			// the first match in document order becomes the constructor.
			NodeList constructorNodelist=element.getElementsByTagName("constructor");
			
			// findPropertyDescs and findConstructorDesc come from the BeanXMLDecoder superclass
			// chain.
			desc.setProperties(findPropertyDescs(element));
			
			//constructor 
			if(constructorNodelist.getLength()>0){
				ConstructorDesc constructorDesc= findConstructorDesc(constructorNodelist.item(0));
				desc.setConstructorDesc(constructorDesc);
			}
		}
		
		return desc;
	}

	
	public static void main(String [] args)throws Exception{
		File file=new File("E:/projects/jmin/src/org/pelviria/config/control.xml");
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		// External general and parameter entities are not resolved while the file is parsed.
		builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder=builderFactory.newDocumentBuilder();
		FileInputStream stream= new FileInputStream(file);
		try{
			Document doc=builder.parse(stream);
			// The result is discarded, so a run only shows whether decoding throws.
			resolve(doc);
		}finally{
			stream.close();
		}
	}
}
