// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: what a parameter
// is evaluated against: the report it belongs to, with the values given so far.
package org.pentaho.reporting.engine.classic.core.parameters;

import org.pentaho.reporting.engine.classic.core.MasterReport;

public interface ParameterContext {

	MasterReport getReport();
}
