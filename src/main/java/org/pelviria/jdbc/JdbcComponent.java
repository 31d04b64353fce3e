package org.pelviria.jdbc;

import org.pelviria.jmservice.J2eeComponent;
import org.pelviria.jmservice.J2eeComponentDesc;

/**
 * JDBC JDBC component.
 */

public class JdbcComponent extends  J2eeComponent{

	@Override
	public J2eeComponentDesc getComDesc() {
		// Returns null, so deploy and undeploy on this component cast null and then fail on
		// getJndiName.
		return null;
	}
}
