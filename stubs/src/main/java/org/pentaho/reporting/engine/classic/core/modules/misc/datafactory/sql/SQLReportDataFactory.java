// Stand-in for Pentaho Reporting (org.pentaho.reporting), not served by any registry here: a SQL data
// source: its connection and its named queries. A query may refer to report parameters as
// ${name}; they are sent as bound values.
package org.pentaho.reporting.engine.classic.core.modules.misc.datafactory.sql;

import org.pentaho.reporting.engine.classic.core.DataFactory;
import org.pentaho.reporting.engine.classic.core.ReportDataFactoryException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLReportDataFactory implements DataFactory {

	private static final Pattern PARAMETRO = Pattern.compile("\\$\\{([^}]+)\\}");

	private final ConnectionProvider connectionProvider;
	private final Map<String, String> queries;

	public SQLReportDataFactory(ConnectionProvider connectionProvider, Map<String, String> queries) {
		this.connectionProvider = connectionProvider;
		this.queries = queries;
	}

	public ConnectionProvider getConnectionProvider() {
		return connectionProvider;
	}

	public boolean isQueryExecutable(String query) {
		return queries.containsKey(query);
	}

	/**
	 * Runs the named query with the given parameter values and returns its rows, each row keyed by
	 * column label. An array value is bound as its first element.
	 */
	public List<Map<String, Object>> queryData(String query, Map<String, Object> parametros) throws ReportDataFactoryException {
		String sql = queries.get(query);
		if (sql == null) {
			throw new ReportDataFactoryException("Consulta não encontrada: " + query, null);
		}
		List<Object> valores = new ArrayList<Object>();
		Matcher m = PARAMETRO.matcher(sql);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			Object valor = parametros.get(m.group(1));
			if (valor instanceof Object[]) {
				Object[] array = (Object[]) valor;
				valor = array.length > 0 ? array[0] : null;
			}
			valores.add(valor);
			m.appendReplacement(sb, "?");
		}
		m.appendTail(sb);
		List<Map<String, Object>> linhas = new ArrayList<Map<String, Object>>();
		try {
			Connection con = connectionProvider.createConnection();
			try {
				PreparedStatement ps = con.prepareStatement(sb.toString());
				for (int i = 0; i < valores.size(); i++) {
					ps.setObject(i + 1, valores.get(i));
				}
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData md = rs.getMetaData();
				while (rs.next()) {
					Map<String, Object> linha = new java.util.LinkedHashMap<String, Object>();
					for (int c = 1; c <= md.getColumnCount(); c++) {
						linha.put(md.getColumnLabel(c), rs.getObject(c));
					}
					linhas.add(linha);
				}
				rs.close();
				ps.close();
			} finally {
				con.close();
			}
		} catch (Exception e) {
			throw new ReportDataFactoryException(e.getMessage(), e);
		}
		return linhas;
	}
}
