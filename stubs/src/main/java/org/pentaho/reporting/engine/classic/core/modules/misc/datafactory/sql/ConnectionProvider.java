// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: what opens the
// database connection of a SQL data source.
package org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionProvider {

	Connection createConnection() throws SQLException;
}
