package org.pelviria.jdbc;

import java.util.List;

import org.pelviria.jmservice.J2eeSourceParser;
import org.pelviria.service.Source;

/**
 *  JDBC resolver
 */

public class JdbcParser implements J2eeSourceParser{
	public List resolve(Source source) {
		// Returns null instead of a list.
		return null;
	}
}
