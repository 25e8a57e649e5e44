// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the values given
// to a report's parameters, by parameter name.
package org.pentaho.reporting.engine.classic.core.util;

import java.util.LinkedHashMap;

public class ReportParameterValues extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
