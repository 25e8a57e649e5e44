// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a parameter typed
// in freely (text, number, date), without a list of choices.
package org.pentaho.reporting.engine.classic.core.parameters;

public class PlainParameter extends AbstractParameter {

	public PlainParameter(String name, Class<?> valueType, boolean mandatory) {
		super(name, valueType, mandatory);
	}
}
