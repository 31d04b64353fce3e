/*
 * Turns a service description into live service objects. resolve picks the XML or jar path the
 * same way the discriminator does and parses the document with external entities off. It decodes
 * both plain beans and app-service beans from that document and registers them all in a fresh
 * SingletonBeanContainer. It then fetches each app-service instance by its descriptor id and
 * attaches the matching descriptor to it. Failures surface as ParseException carrying the original
 * message.
 */
package org.pelviria.admin;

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

import org.pelviria.admin.xml.AppServiceXMLDecoder;
import org.pelviria.bean.Bean;
import org.pelviria.bean.SingletonBeanContainer;
import org.pelviria.bean.xml.BeanXMLDecoder;
import org.pelviria.jmservice.J2eeService;
import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.J2eeSourceParser;
import org.pelviria.log.Logger;
import org.pelviria.service.ParseException;
import org.pelviria.service.Source;
import org.pelviria.sysUtil.FileTypeIdentifier;
import org.w3c.dom.Document;

public class AdminParser implements J2eeSourceParser {

    private static Logger logger = Logger.getLogger(AdminParser.class);

    /**
     * Returns null for a non-J2eeSource, for a file that is neither XML nor jar, or for a jar
     * without service.xml.
     */
    public List resolve(Source source) throws ParseException {
        List serviceComponents = null;
        if (source instanceof J2eeSource) {
            J2eeSource eeSource = (J2eeSource) source;
            File file = eeSource.getSourceFile();
            if (FileTypeIdentifier.isXMLFile(file)) {
                serviceComponents = parseXmlFile(file);
            } else if (FileTypeIdentifier.isJarFile(file)) {
                serviceComponents = parseJarFile(file);
            }
        }
        return serviceComponents;
    }

    private List parseXmlFile(File file) throws ParseException {
        List list = null;
        InputStream instream = null;
        try {
            instream = new FileInputStream(file);
            list = parseStream(instream);
        } catch (Exception e) {
            // Any failure, including a ParseException from parseStream, is rethrown as a new
            // ParseException that keeps only the message.
            throw new ParseException(e.getMessage());
        } finally {
            try { if (instream != null) instream.close(); } catch (IOException e) {}
        }
        return list;
    }

    private List parseJarFile(File file) throws ParseException {
        List list = null;
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(file);
            // Same lookup order as the discriminator: lowercase path first, then uppercase; with
            // neither present the method returns null.
            JarEntry serviceFileEntry = jarFile.getJarEntry("meta-inf/service.xml");
            if (serviceFileEntry == null) {
                serviceFileEntry = jarFile.getJarEntry("META-INF/service.xml");
            }
            if (serviceFileEntry != null) {
                InputStream inputStream = jarFile.getInputStream(serviceFileEntry);
                list = parseStream(inputStream);
            }
        } catch (IOException e) {
            throw new ParseException(e.getMessage());
        } finally {
            // closing the jar closes the entry stream too
            try { if (jarFile != null) jarFile.close(); } catch (IOException e) {}
        }
        return list;
    }

    private List parseStream(InputStream inputStream) throws ParseException {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);

            // Both decoders read the same parsed document, so one service.xml can declare plain
            // beans and service beans together.
            List beanList = BeanXMLDecoder.resolve(doc);
            List appServiceList = AppServiceXMLDecoder.resolve(doc);

            SingletonBeanContainer container = new SingletonBeanContainer();
            // Plain beans are registered before service beans, all in one container made fresh for
            // this document.
            for (int i = 0; i < beanList.size(); i++) {
                container.registerBeanComponent((Bean) beanList.get(i));
            }
            for (int i = 0; i < appServiceList.size(); i++) {
                container.registerBeanComponent((Bean) appServiceList.get(i));
            }
            List j2eeServiceList = new ArrayList();

            for (int i = 0; i < appServiceList.size(); i++) {
                Bean appServiceBean = (Bean) appServiceList.get(i);
                // The instance is looked up by the bean descriptor id; a declared class that is
                // not a J2eeService fails this cast, which surfaces as a ParseException.
                J2eeService service = (J2eeService) container.getBeanInstance(appServiceBean.getBeanDesc().getId());
                // The descriptor is set from the bean so later code can cast getDesc() to
                // AppServiceBeanDesc and read its id.
                service.setDesc(appServiceBean.getComDesc());
                j2eeServiceList.add(service);
            }

            return j2eeServiceList;
        } catch (Exception e) {
            throw new ParseException(e.getMessage());
        }
    }

    /**
     * Parses a fixed local XML file and logs each service it yields.
     */
    public static void main(String[] args) throws Exception {
        AdminParser parser = new AdminParser();
        File file = new File("E:/projects/jmin/src/org/pelviria/config/control.xml");
        File file2 = new File("E:/control.jar");
        J2eeSource source = new J2eeSource(file);
        J2eeSource source2 = new J2eeSource(file2);
        List list = parser.resolve(source);
        for (int i = 0; i < list.size(); i++) {
            J2eeService service = (J2eeService) list.get(i);
            logger.debug("service: " + service);
        }
    }

}
