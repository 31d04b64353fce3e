/*
 * Reads a service XML file and returns one AppServiceBeanDesc per service element, in document
 * order. Each one holds the text of the service's first name element and first class element. Any
 * failure while opening, configuring, parsing or reading becomes a J2eeParseException that names
 * the file, and the stream is closed in every case.
 */
package org.pelviria.jmservice;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelviria.admin.AppServiceBeanDesc;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class J2eeServiceDescLoader {
	
	/**
	 * A missing or malformed file, or a service without a name or class, is a J2eeParseException.
	 */
	public static List parse(String serviceFile) throws J2eeParseException{
		List descList=new ArrayList();
		InputStream inputStream=null;
		try {
			inputStream=new FileInputStream(serviceFile);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// keep external entities and DTDs from being resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature belongs to the Apache parser; a factory that lacks it throws
			// ParserConfigurationException here, which the catch turns into a J2eeParseException
			// before anything is parsed.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(inputStream); 
			Element root = document.getDocumentElement();
			
			
			// getElementsByTagName matches descendants at any depth, not only direct children; the
			// same holds for the name and class lookups below, where item(0) is the first match in
			// document order.
			NodeList serviceElements=root.getElementsByTagName("service");
			if(serviceElements!=null){
				for(int i=0;i<serviceElements.getLength();i++){
					Node oneNode=serviceElements.item(i);
					if(oneNode instanceof Element){
						Element oneElement=(Element)oneNode;
						
						NodeList nameNodeList=oneElement.getElementsByTagName("name");
						NodeList clsNodeList=oneElement.getElementsByTagName("class");
						
						// Throws if a service has no name or class child, or if that child is
						// empty.
						AppServiceBeanDesc desc=new AppServiceBeanDesc();
						// The text is taken as it stands, so <name> Foo </name> gives " Foo ".
						desc.setServiceName(nameNodeList.item(0).getFirstChild().getNodeValue());
						desc.setServiceClsName(clsNodeList.item(0).getFirstChild().getNodeValue());
						descList.add(desc);
					}
				}
			}
			
			
		} catch (Exception e) {
			throw new J2eeParseException(serviceFile+": "+e);
		} finally {
			try {
				if(inputStream!=null) inputStream.close();
			} catch (Exception e) {
			}
		}
		return descList;
	}

}
