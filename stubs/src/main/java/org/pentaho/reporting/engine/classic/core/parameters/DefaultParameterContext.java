// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the context of
// a report's own parameter values.
package org.pentaho.reporting.engine.classic.core.parameters;

import org.pentaho.reporting.engine.classic.core.MasterReport;

public class DefaultParameterContext implements ParameterContext {

	private final MasterReport report;

	public DefaultParameterContext(MasterReport report) {
		this.report = report;
	}

	public MasterReport getReport() {
		return report;
	}
}
