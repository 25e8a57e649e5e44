// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the check of a
// report's parameter values against its definition.
package org.pentaho.reporting.engine.classic.core.parameters;

public interface ReportParameterValidator {

	ValidationResult validate(ValidationResult result, ReportParameterDefinition definition, ParameterContext context);
}
