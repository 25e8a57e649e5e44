// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: the data
// sources of one report bundle, each answering the queries it declares.
package org.pentaho.reporting.engine.classic.core;

import org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql.SQLReportDataFactory;

import java.util.ArrayList;
import java.util.List;

public class CompoundDataFactory implements DataFactory {

	private final List<SQLReportDataFactory> fabricas = new ArrayList<SQLReportDataFactory>();

	void add(SQLReportDataFactory fabrica) {
		fabricas.add(fabrica);
	}

	/**
	 * The source that declares the query. A query no source declares (or none at all) goes to the
	 * first source, which is the one the report runs against; null when the bundle has none.
	 */
	public DataFactory getDataFactoryForQuery(String query) {
		for (SQLReportDataFactory fabrica : fabricas) {
			if (query != null && fabrica.isQueryExecutable(query)) {
				return fabrica;
			}
		}
		return fabricas.isEmpty() ? null : fabricas.get(0);
	}
}
