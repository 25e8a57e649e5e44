// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a parameter
// chosen from the rows of one of the report's queries (a key column and a text column).
package org.pentaho.reporting.engine.classic.core.parameters;

import org.pentaho.reporting.engine.classic.core.CompoundDataFactory;
import org.pentaho.reporting.engine.classic.core.DataFactory;
import org.pentaho.reporting.engine.classic.core.MasterReport;
import org.pentaho.reporting.engine.classic.core.ReportDataFactoryException;
import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.SQLReportDataFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListParameter extends AbstractParameter {

	private final String query;
	private final String keyColumn;
	private final String textColumn;
	private final boolean allowMultiSelection;

	public ListParameter(String name, Class<?> valueType, boolean mandatory, String query,
			String keyColumn, String textColumn, boolean allowMultiSelection) {
		super(name, valueType, mandatory);
		this.query = query;
		this.keyColumn = keyColumn;
		this.textColumn = textColumn;
		this.allowMultiSelection = allowMultiSelection;
	}

	public boolean isAllowMultiSelection() {
		return allowMultiSelection;
	}

	/**
	 * Runs the parameter's query with the report's current values. Without a text column the key is
	 * shown; without a key column the first column is the key.
	 */
	public ParameterValues getValues(ParameterContext context) throws ReportDataFactoryException {
		MasterReport report = context.getReport();
		DataFactory df = ((CompoundDataFactory) report.getDataFactory()).getDataFactoryForQuery(query);
		List<Object[]> rows = new ArrayList<Object[]>();
		if (df instanceof SQLReportDataFactory) {
			for (Map<String, Object> linha : ((SQLReportDataFactory) df).queryData(query, report.getParameterValues())) {
				Object key = keyColumn != null ? linha.get(keyColumn) : linha.values().iterator().next();
				Object text = textColumn != null ? linha.get(textColumn) : key;
				rows.add(new Object[] { key, text });
			}
		}
		return new ParameterValues(rows);
	}
}
