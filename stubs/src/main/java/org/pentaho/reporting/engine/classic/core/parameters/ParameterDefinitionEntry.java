// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: one parameter a
// report declares, with its attributes (label, render type, hidden...) by namespace and name.
package org.pentaho.reporting.engine.classic.core.parameters;

public interface ParameterDefinitionEntry {

	String getName();

	String getParameterAttribute(String namespace, String name, ParameterContext context);
}
