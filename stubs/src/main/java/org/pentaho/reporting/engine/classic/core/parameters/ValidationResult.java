// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the outcome of
// checking a report's parameter values: the names of the parameters that failed.
package org.pentaho.reporting.engine.classic.core.parameters;

import java.util.ArrayList;
import java.util.List;

public class ValidationResult {

	private final List<String> properties = new ArrayList<String>();

	public void addError(String property) {
		properties.add(property);
	}

	public boolean isEmpty() {
		return properties.isEmpty();
	}

	public String[] getProperties() {
		return properties.toArray(new String[properties.size()]);
	}
}
