// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the parameters a
// report declares, in the order of the bundle.
package org.pentaho.reporting.engine.classic.core.parameters;

public class ReportParameterDefinition {

	private final ParameterDefinitionEntry[] entries;

	public ReportParameterDefinition(ParameterDefinitionEntry[] entries) {
		this.entries = entries;
	}

	public ParameterDefinitionEntry[] getParameterDefinitions() {
		return entries;
	}
}
