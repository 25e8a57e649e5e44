// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the choices of a
// list parameter: per row the value sent (key) and the text shown.
package org.pentaho.reporting.engine.classic.core.parameters;

import java.util.List;

public class ParameterValues {

	private final List<Object[]> rows;

	public ParameterValues(List<Object[]> rows) {
		this.rows = rows;
	}

	public int getRowCount() {
		return rows.size();
	}

	public Object getKeyValue(int row) {
		return rows.get(row)[0];
	}

	public Object getTextValue(int row) {
		return rows.get(row)[1];
	}
}
