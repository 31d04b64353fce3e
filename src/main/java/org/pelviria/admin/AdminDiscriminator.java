/*
 * Decides whether a source describes services. It accepts a J2eeSource whose file is either XML or
 * a jar holding meta-inf/service.xml, and whose root element is "services" with at least one
 * "service" element below it. Any parse or I/O failure is printed and counts as no match.
 */
package org.pelviria.admin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeService;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.J2eeSourceDiscriminator;
import org.pelviria.service.Source;
import org.pelviria.sysUtil.FileTypeIdentifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AdminDiscriminator implements J2eeSourceDiscriminator {


	/**
	 * Returns false for a non-J2eeSource, or for a file that is neither XML nor jar, without
	 * opening anything.
	 */
	public boolean identify(Source source) {
		boolean isPassed = false;
		if (source instanceof J2eeSource) {
			J2eeSource eeSource = (J2eeSource) source;
			File file = eeSource.getSourceFile();
			if (FileTypeIdentifier.isXMLFile(file)) {
				isPassed = identifyXmlFile(file);
			} else if (FileTypeIdentifier.isJarFile(file)) {
				isPassed = identifyJarFile(file);
			}

		}
		return isPassed;
	}

	public boolean identify(J2eeComponent component) {
		if (component instanceof J2eeService) {
			return true;
		}
		return false;
	}

	private boolean identifyXmlFile(File file) {
		boolean isPassed = false;
		try {
			// The stream is handed to checkServiceStream, which closes it in its finally block.
			InputStream instream = new FileInputStream(file);
			isPassed = checkServiceStream(instream);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isPassed;
	}

	private boolean identifyJarFile(File file) {
		boolean isPassed = false;
		JarFile jarFile = null;
		try {
			jarFile = new JarFile(file);
			// Jar entry names are case-sensitive, so both the lowercase and uppercase META-INF
			// spellings are tried.
			JarEntry serviceFileEntry = jarFile.getJarEntry("meta-inf/service.xml");
			if (serviceFileEntry == null) {
				serviceFileEntry = jarFile.getJarEntry("META-INF/service.xml");
			}
			if (serviceFileEntry != null) {
				InputStream inputStream = jarFile.getInputStream(serviceFileEntry);
				isPassed = checkServiceStream(inputStream);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try { if (jarFile != null) jarFile.close(); } catch (IOException e) {}
		}
		return isPassed;
	}

	private boolean checkServiceStream(InputStream inputStream) {
		boolean isPassed = false;
		try {
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
			// External general and parameter entities are switched off, so entity references are
			// not resolved from outside the stream.
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document doc = builder.parse(inputStream);
			Element element = doc.getDocumentElement();
			String name = element.getNodeName();
			if ("services".equals(name)) {
				// getElementsByTagName searches all descendants, so a service element nested at
				// any depth satisfies the check.
				NodeList list = element.getElementsByTagName("service");
				if (list.getLength() > 0)
					isPassed = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}

		return isPassed;
	}

}
