/*
 * A J2eeComponent whose description, set by JdbcParser, is a JdbcDesc.
 */
package org.pelviria.jdbc;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentDesc;

/**
 * JDBC component.
 */

public class JdbcComponent extends  J2eeComponent{

	public J2eeComponentDesc getComDesc() {
		return getDesc();
	}
}
