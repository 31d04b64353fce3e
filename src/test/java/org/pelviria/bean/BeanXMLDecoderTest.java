/*
 * Tests that bean definitions parsed from XML become working instances in a singleton container.
 * The helper parses an XML string with the standard DOM parser, hands the document to the decoder
 * and registers each resulting bean definition in a new container. The tests then fetch instances
 * by id and check their fields. The first test covers every way of giving a property value, beans
 * that refer to each other, and building through the factory. The second covers constructor
 * arguments, and a constructor arity that matches no public constructor.
 */
package org.pelviria.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.pelviria.bean.xml.BeanXMLDecoder;
import org.pelviria.jmservice.J2eeComponentException;

public class BeanXMLDecoderTest {

    /**
     * Each list element is cast to Bean, so the decoder must return only bean definitions, and
     * each is registered under its own id.
     */
    static SingletonBeanContainer container(String xml) throws Exception {
        List beans = BeanXMLDecoder.resolve(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))));
        SingletonBeanContainer container = new SingletonBeanContainer();
        for (int i = 0; i < beans.size(); i++) {
            container.registerBeanComponent((Bean) beans.get(i));
        }
        return container;
    }

    @Test
    public void buildsABeanWithEachKindOfValue() throws Exception {
        // Target sets values by attribute, by a nested value element, by a name element, by
        // reference, and as props, map and list collections. Other refers back to target, so the
        // container has to build a cycle.
        SingletonBeanContainer container = container("<beans>\n"
                + "<bean id='target' class='org.pelviria.bean.SampleBean'>\n"
                + "  <property name='text' value='attribute'/>\n"
                + "  <property name='element'><value>text</value></property>\n"
                + "  <property><name>named</name><value>named text</value></property>\n"
                + "  <property name='ref' ref='other'/>\n"
                + "  <property name='props'><props><prop key='a'>1</prop><prop key='b' value='2'/></props></property>\n"
                + "  <property name='map'><map><entry key='s' value='v'/><entry key='r'>\n"
                + "    <ref value='other'/>\n"
                + "  </entry></map></property>\n"
                + "  <property name='list'><list><value>x</value><value>\n"
                + "    <ref value='other'/>\n"
                + "  </value><value ref='other'/></list></property>\n"
                + "  <property name='empty'><list/></property>\n"
                + "</bean>\n"
                + "<bean id='other' class='org.pelviria.bean.SampleBean'><property name='ref' ref='target'/></bean>\n"
                + "</beans>");
        SampleBean bean = (SampleBean) container.getBeanInstance("target");
        Object other = container.getBeanInstance("other");
        // beans that refer to each other
        assertSame(bean, ((SampleBean) other).ref);
        assertEquals("attribute", bean.text);
        assertEquals("text", bean.element);
        assertEquals("named text", bean.named);
        assertSame(other, bean.ref);
        assertEquals("1", bean.props.getProperty("a"));
        assertEquals("2", bean.props.getProperty("b"));
        assertEquals("v", bean.map.get("s"));
        assertSame(other, bean.map.get("r"));
        // The list holds a plain value, a ref nested inside a value, and a value with a ref
        // attribute. The last two must both resolve to the other bean, so the expected list is x,
        // other, other.
        assertEquals(Arrays.asList(new Object[] { "x", other, other }), bean.list);
        assertTrue(bean.empty.isEmpty());
        // A second lookup by the same id must return the identical instance.
        assertSame(bean, container.getBeanInstance("target"));

        // the factory gives a props value as plain strings too
        SingletonBeanContainer factoryBuilt = new SingletonBeanContainer();
        // The same two definitions go into a new container, and target is built through
        // SingletonBeanFactory instead of a container lookup.
        factoryBuilt.registerBeanComponent(container.getBeanComponent("target"));
        factoryBuilt.registerBeanComponent(container.getBeanComponent("other"));
        SingletonBeanFactory.instance(container.getBeanComponent("target"), factoryBuilt);
        assertEquals("1", ((SampleBean) factoryBuilt.getBeanInstance("target")).props.getProperty("a"));
    }

    @Test
    public void buildsABeanWithConstructorArguments() throws Exception {
        // Built passes a value and a reference to the two-argument SampleBean constructor and then
        // sets text. Wrong gives one argument, and SampleBean has no one-argument constructor.
        SingletonBeanContainer container = container("<beans>\n"
                + "<bean id='built' class='org.pelviria.bean.SampleBean'>\n"
                + "  <constructor><property value='first'/><property ref='other'/></constructor>\n"
                + "  <property name='text' value='set'/>\n"
                + "</bean>\n"
                + "<bean id='other' class='org.pelviria.bean.SampleBean'/>\n"
                + "<bean id='wrong' class='org.pelviria.bean.SampleBean'>\n"
                + "  <constructor><property value='only'/></constructor>\n"
                + "</bean>\n"
                + "</beans>");
        SampleBean bean = (SampleBean) container.getBeanInstance("built");
        assertEquals("first", bean.element);
        assertSame(container.getBeanInstance("other"), bean.ref);
        assertEquals("set", bean.text);
        // Named stays null because the constructor fills only element and ref, and the XML sets
        // only text afterwards.
        assertNull(bean.named);
        try {
            container.getBeanInstance("wrong");
            fail();
        } catch (J2eeComponentException e) {
            // The message must name the argument count that matched no constructor, here 1.
            assertTrue(e.getMessage().indexOf("no public constructor of 1 arguments") >= 0);
        }
    }
}
