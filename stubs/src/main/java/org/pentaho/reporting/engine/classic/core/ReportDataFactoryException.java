// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a failure of
// a report query, such as a database that cannot be reached.
package org.pentaho.reporting.engine.classic.core;

public class ReportDataFactoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReportDataFactoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
