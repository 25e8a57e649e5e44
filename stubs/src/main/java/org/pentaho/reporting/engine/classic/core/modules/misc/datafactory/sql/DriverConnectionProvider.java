// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a JDBC
// connection described by driver class, url and properties (user, password...), as the report
// bundle stores them.
package org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

public class DriverConnectionProvider implements ConnectionProvider {

	private final String driver;
	private final String url;
	private final Map<String, String> properties;

	public DriverConnectionProvider(String driver, String url, Map<String, String> properties) {
		this.driver = driver;
		this.url = url;
		this.properties = properties;
	}

	public String getDriver() {
		return driver;
	}

	public String getUrl() {
		return url;
	}

	public String getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * Loads the driver and connects with the stored properties as they are.
	 */
	public Connection createConnection() throws SQLException {
		try {
			Class.forName(driver);
		} catch (ClassNotFoundException e) {
			throw new SQLException("Driver não encontrado: " + driver, e);
		}
		Properties info = new Properties();
		info.putAll(properties);
		return DriverManager.getConnection(url, info);
	}
}
