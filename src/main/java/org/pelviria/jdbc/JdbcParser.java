/*
 * Reads a data source .properties file and fills a JdbcDesc by reflection, then returns it wrapped
 * in a single-element list.
 */
package org.pelviria.jdbc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.pelviria.jmservice.J2eeSource;
import org.pelviria.jmservice.J2eeSourceParser;
import org.pelviria.service.ParseException;
import org.pelviria.service.Source;

/**
 *  JDBC resolver: one JdbcComponent whose JdbcDesc takes each property of the same name.
 */

public class JdbcParser implements J2eeSourceParser{
	public List resolve(Source source) throws ParseException {
		try {
			Properties props = load(source);
			JdbcDesc desc = new JdbcDesc();
			Method[] methods = JdbcDesc.class.getMethods();
			for (int i = 0; i < methods.length; i++) {
				String name = methods[i].getName();
				// Only one-argument setters take part, so JdbcDesc's public setters define the
				// accepted keys, and any other keys in the file are ignored.
				if (!name.startsWith("set") || methods[i].getParameterTypes().length != 1) continue;
				// setJndiName reads jndiName
				String value = props.getProperty(name.substring(3, 4).toLowerCase() + name.substring(4));
				if (value == null) continue;
				Class type = methods[i].getParameterTypes()[0];
				Object arg = value;
				// int and boolean setters get converted, trimmed values; String setters get the
				// value as read.
				if (type == int.class) arg = Integer.valueOf(value.trim());
				if (type == boolean.class) arg = Boolean.valueOf(value.trim());
				methods[i].invoke(desc, new Object[] { arg });
			}
			JdbcComponent component = new JdbcComponent();
			component.setDesc(desc);
			List list = new ArrayList();
			list.add(component);
			return list;
		} catch (Exception e) {
			// Any failure, whether in reading, a bad number or a failing setter, becomes a
			// ParseException that carries the original exception's text.
			throw new ParseException(e.toString());
		}
	}

	static Properties load(Source source) throws IOException {
		Properties props = new Properties();
		// The source must be a J2eeSource; the stream is closed even when loading fails.
		InputStream in = new FileInputStream(((J2eeSource) source).getSourceFile());
		try {
			props.load(in);
		} finally {
			in.close();
		}
		return props;
	}
}
