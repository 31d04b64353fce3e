/*
 * Turns a parsed DOM document of bean definitions into a list of Bean objects, each wrapping a
 * BeanDesc. resolve walks every bean element and hands it to toBeanDesc, which reads the id and
 * class attributes, collects direct property children through findPropertyDescs and takes the
 * first constructor element through findConstructorDesc. Each property goes through
 * findPropertyDesc, which takes a name and a value from attributes and then from child elements,
 * with toValueDesc building string, ref, props, map or list descriptors. Every method is static
 * and no state is kept between calls.
 */
package org.pelviria.bean.xml;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pelviria.bean.Bean;
import org.pelviria.bean.BeanDesc;
import org.pelviria.bean.ConstructorDesc;
import org.pelviria.bean.ListValueDesc;
import org.pelviria.bean.MapValueDesc;
import org.pelviria.bean.PropertyDesc;
import org.pelviria.bean.PropsValueDesc;
import org.pelviria.bean.RefValueDesc;
import org.pelviria.bean.StringValueDesc;
import org.pelviria.bean.ValueDesc;
import org.pelviria.log.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BeanXMLDecoder {
	private static Logger logger = Logger.getLogger(BeanXMLDecoder.class);

	/**
	 * Builds one Bean per <bean> element found anywhere under the root, in document order. A bad
	 * bean element fails the whole decode, so no caller takes a shortened list for the whole one.
	 */
	public static List resolve(Document doc) {
		List beanDescList = new ArrayList();

		try {
			Element element = doc.getDocumentElement();

			NodeList beanNodelist = element.getElementsByTagName("bean");

			for (int i = 0; i < beanNodelist.getLength(); i++) {
				BeanDesc beanDesc = toBeanDesc(beanNodelist.item(i));
				Bean bean = new Bean();
				bean.setBeanDesc(beanDesc);
				beanDescList.add(bean);
			}
		} catch (Exception ex) {
			// Any failure, such as a bean element missing its id or class attribute, is rethrown
			// with only its message, so the original exception type and stack trace do not reach
			// the caller.
			throw new IllegalArgumentException(ex.getMessage());
		}

		return beanDescList;
	}

	/**
	 * id and class are required: a missing attribute makes getNamedItem return null and the
	 * getNodeValue call after it throws, which resolve turns into IllegalArgumentException.
	 */
	private static BeanDesc toBeanDesc(Node node) {
		BeanDesc desc = new BeanDesc();
		NamedNodeMap attMap = node.getAttributes();
		Node idNode = attMap.getNamedItem("id");
		Node clsNode = attMap.getNamedItem("class");

		desc.setId(idNode.getNodeValue());
		desc.setClsname(clsNode.getNodeValue());

		if (node instanceof Element) {
			Element element = (Element) node;

			// getElementsByTagName searches all descendants, so only the first constructor element
			// in document order is used and any later ones are ignored.
			NodeList constructorNodelist = element
					.getElementsByTagName("constructor");

			desc.setProperties(findPropertyDescs(element));

			if (constructorNodelist.getLength() > 0) {
				ConstructorDesc constructorDesc = findConstructorDesc(constructorNodelist
						.item(0));
				desc.setConstructorDesc(constructorDesc);
			}
		}

		return desc;
	}

	/**
	 * The property elements that are children of the element itself; those of a constructor
	 * are its arguments, not bean properties.
	 */
	protected static List findPropertyDescs(Element element) {
		NodeList propertyNodelist = element.getElementsByTagName("property");
		List propDescList = new ArrayList();
		for (int i = 0; i < propertyNodelist.getLength(); i++) {
			// getElementsByTagName returns property elements at any depth, so this identity test
			// keeps bean > property but drops bean > constructor > property.
			if (propertyNodelist.item(i).getParentNode() == element) {
				propDescList.add(findPropertyDesc(propertyNodelist.item(i)));
			}
		}
		return propDescList;
	}

	/**
	 * A constructor element with no child nodes yields a ConstructorDesc whose parameter list is
	 * never set; otherwise every property descendant becomes a parameter, in document order.
	 */
	protected static ConstructorDesc findConstructorDesc(Node node) {
		ConstructorDesc desc = new ConstructorDesc();

		if (node.hasChildNodes()) {
			Element element = (Element) node;

			NodeList propertyNodelist = element
					.getElementsByTagName("property");

			List propDescList = new ArrayList();
			for (int i = 0; i < propertyNodelist.getLength(); i++) {
				PropertyDesc propertyDesc = findPropertyDesc(propertyNodelist
						.item(i));
				propDescList.add(propertyDesc);
			}

			desc.setParametersDesc(propDescList);
		}

		return desc;
	}

	/**
	 * Attributes are read before child nodes, so a value, ref, props, map or list child overrides
	 * a value or ref attribute, and a name child overrides the name attribute. Among attributes
	 * ref wins over value; among children the last one that yields a descriptor wins. With none of
	 * these the value descriptor stays null.
	 */
	protected static PropertyDesc findPropertyDesc(Node node) {
		PropertyDesc desc = new PropertyDesc();

		ValueDesc valueDesc = null;
		NamedNodeMap attMap = node.getAttributes();

		if (node.hasAttributes()) {
			Node nameNode = attMap.getNamedItem("name");
			Node valueNode = attMap.getNamedItem("value");
			Node refNode = attMap.getNamedItem("ref");

			if (nameNode != null)
				desc.setName(nameNode.getNodeValue());

			if (valueNode != null) {
				StringValueDesc strValueDesc = new StringValueDesc();
				strValueDesc.setDesc(valueNode.getNodeValue());
				valueDesc = strValueDesc;
			}

			if (refNode != null) {
				RefValueDesc refValueDesc = new RefValueDesc();
				refValueDesc.setDesc(refNode.getNodeValue());
				valueDesc = refValueDesc;
			}

		}

		if (node.hasChildNodes()) {
			NodeList nodeList = node.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node subNode = nodeList.item(i);
				// A name child also passes through toValueDesc, which returns null for it, so it
				// never becomes the value.
				if (subNode.getNodeName().equals("name")) {
					desc.setName(subNode.getTextContent());
				}
				ValueDesc tempDesc = toValueDesc(subNode);
				if (tempDesc != null)
					valueDesc = tempDesc;
			}
		}

		desc.setValueDesc(valueDesc);

		return desc;
	}

	/**
	 * The descriptor type is chosen by element name; any other node, including text and whitespace
	 * between elements, yields null, which lets findPropertyDesc skip it.
	 */
	private static ValueDesc toValueDesc(Node node) {

		if (node.getNodeName().equals("value")) {
			StringValueDesc strDesc = new StringValueDesc();
			strDesc.setDesc(node.getTextContent());
			return strDesc;

		} else if (node.getNodeName().equals("ref")) {
			RefValueDesc refValueDesc = new RefValueDesc();
			// A ref element must carry a value attribute naming the bean; without it getNamedItem
			// returns null and this call throws.
			refValueDesc.setDesc(node.getAttributes().getNamedItem("value")
					.getNodeValue());
			return refValueDesc;

		} else if (node.getNodeName().equals("props")) {
			PropsValueDesc desc = new PropsValueDesc();
			Properties props = new Properties();
			// The descriptor holds the same Properties object that the loop below fills, so
			// entries added later appear in the returned descriptor.
			desc.setDesc(props);

			if (node.hasChildNodes()) {
				Element element = (Element) node;
				NodeList subNodeList = element.getElementsByTagName("prop");

				for (int i = 0; i < subNodeList.getLength(); i++) {
					Node item = subNodeList.item(i);
					String key = null;
					StringValueDesc strDesc;
					NamedNodeMap nameNodeMap = item.getAttributes();

					if ((nameNodeMap.getLength() > 0)
							&& (nameNodeMap.getNamedItem("key") != null))
						key = nameNodeMap.getNamedItem("key").getNodeValue();
					else
						throw new RuntimeException("invalid xml description");

					if (nameNodeMap.getNamedItem("value") != null) {
						String nodeValue = nameNodeMap.getNamedItem("value")
								.getNodeValue();
						strDesc = new StringValueDesc();
						strDesc.setDesc(nodeValue);
						props.put(key, strDesc);
					}

					// Text content overrides a value attribute for the same key: prop key=a
					// value=x with text y ends as y. Only the first child node is read.
					if (item.hasChildNodes()) {
						Node firstNode = item.getFirstChild();
						StringValueDesc itemDesc = new StringValueDesc();
						itemDesc.setDesc(firstNode.getNodeValue());
						props.put(key, itemDesc);
					}
				}
			}
			return desc;

		} else if (node.getNodeName().equals("map")) {
			MapValueDesc desc = new MapValueDesc();
			// Hashtable keeps no entry order, so iterating the map need not follow the order of
			// entries in the document.
			Map map = new Hashtable();
			desc.setDesc(map);

			if (node.hasChildNodes()) {
				Element element = (Element) node;

				NodeList subNodeList = element.getElementsByTagName("entry");

				for (int i = 0; i < subNodeList.getLength(); i++) {
					Node item = subNodeList.item(i);
					String key = null;
					StringValueDesc strDesc;
					RefValueDesc refDesc;
					NamedNodeMap nameNodeMap = item.getAttributes();

					if ((nameNodeMap.getLength() > 0)
							&& (nameNodeMap.getNamedItem("key") != null))
						key = nameNodeMap.getNamedItem("key").getNodeValue();
					else
						throw new RuntimeException("invalid xml description");

					if (nameNodeMap.getNamedItem("value") != null) {
						String nodeValue = nameNodeMap.getNamedItem("value")
								.getNodeValue();
						strDesc = new StringValueDesc();
						strDesc.setDesc(nodeValue);
						map.put(key, strDesc);
					}

					if (nameNodeMap.getNamedItem("ref") != null) {
						String nodeValue = nameNodeMap.getNamedItem("ref")
								.getNodeValue();
						refDesc = new RefValueDesc();
						refDesc.setDesc(nodeValue);
						map.put(key, refDesc);
					}

					// Precedence for one entry is value attribute, then ref attribute, then a ref
					// child or else the text, each overwriting the previous.
					if (item.hasChildNodes()) {
						// With a ref child the value comes from that ref's value attribute;
						// otherwise it is the first child's node value, so entry key=k with text
						// 42 maps k to the string 42.
						Node firstNode = firstRefOrChild(item);
						if (firstNode.getNodeName().equals("ref")) {
							String refId = firstNode.getAttributes()
									.getNamedItem("value").getNodeValue();
							RefValueDesc itemDesc = new RefValueDesc();
							itemDesc.setDesc(refId);
							map.put(key, itemDesc);
						} else {
							StringValueDesc itemDesc = new StringValueDesc();
							itemDesc.setDesc(firstNode.getNodeValue());
							map.put(key, itemDesc);
						}
					}
				}
			}

			return desc;
		} else if (node.getNodeName().equals("list")) {
			ListValueDesc desc = new ListValueDesc();
			List list = new ArrayList();
			desc.setDesc(list);

			if (node.hasChildNodes()) {
				Element element = (Element) node;

				// Every value descendant becomes an item in document order: a list holding value a
				// then value b yields two StringValueDescs, a then b.
				NodeList subNodeList = element.getElementsByTagName("value");

				for (int i = 0; i < subNodeList.getLength(); i++) {
					Node item = subNodeList.item(i);

					// A value with a ref attribute refers to that bean; other attributes are
					// not read.
					if (item.hasAttributes()
							&& item.getAttributes().getNamedItem("ref") != null) {
						String refId = item.getAttributes().getNamedItem("ref")
								.getNodeValue();
						RefValueDesc itemDesc = new RefValueDesc();
						itemDesc.setDesc(refId);
						list.add(itemDesc);
					}

					if (item.getNodeName().equals("value")
							&& item.hasChildNodes()) {
						// The content is read as in the map case: a ref child gives a
						// RefValueDesc, otherwise the first child's node value becomes a
						// StringValueDesc.
						Node firstNode = firstRefOrChild(item);
						if (firstNode.getNodeName().equals("ref")) {
							String refId = firstNode.getAttributes()
									.getNamedItem("value").getNodeValue();
							RefValueDesc itemDesc = new RefValueDesc();
							itemDesc.setDesc(refId);
							list.add(itemDesc);
						} else {
							StringValueDesc itemDesc = new StringValueDesc();
							itemDesc.setDesc(firstNode.getNodeValue());
							list.add(itemDesc);
						}
					}
				}
			}
			return desc;
		}

		return null;
	}

	/**
	 * A ref element among the children, so that whitespace before it is not taken as the value;
	 * else the first child.
	 */
	private static Node firstRefOrChild(Node node) {
		// The cast needs an element node; both callers pass elements taken from
		// getElementsByTagName.
		NodeList refNodes = ((Element) node).getElementsByTagName("ref");
		return refNodes.getLength() > 0 ? refNodes.item(0) : node.getFirstChild();
	}

	/**
	 * Parses a fixed control.xml path, closing the stream even when parsing throws; a parse error
	 * propagates out of main.
	 */
	public static void main(String[] args) throws Exception {
		File file = new File("E:/projects/jmin/src/org/pelviria/config/control.xml");
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder builder = builderFactory.newDocumentBuilder();

		FileInputStream stream = new FileInputStream(file);

		try {
			builder.parse(stream);
		} finally {
			stream.close();
		}
	}
}
