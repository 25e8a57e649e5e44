/*
 * Compares the column names an ORMLite entity class maps to with the columns its SQLite table
 * holds now. The constructor reads both sets at once, so an instance is a snapshot taken at
 * construction. hasDifference only compares the two stored sets and runs no further query.
 */
package com.dorrotec.sim3g.android.impl.database.atualizacao;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.dorrotec.entity.api.IPrimaryKey;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class SqliteTableSettings {

	private ConnectionSource cs;
	/**
	 * Column names derived from the entity's field configuration.
	 */
	private Set<String> camposNovos;
	/**
	 * Column names read from the database table when the instance is built.
	 */
	private Set<String> camposAntigos;

	public SqliteTableSettings(ConnectionSource cs,
			Class<? extends IPrimaryKey> tabela) throws SQLException {

		// Both arguments are checked before the connection source is stored, because both lookups
		// below depend on them.
		if (cs == null || tabela == null)
			throw new NullPointerException(
					"TableConfig: Verifique os valores de connectionSource e tabela ");

		this.cs = cs;

		// The entity's columns are read first, then the table's. Either lookup can throw
		// SQLException, in which case no instance is produced.
		camposNovos = getColumnsAtual(tabela);
		camposAntigos = getColumnsDB(tabela);
	}

	private Set<String> getColumnsAtual(Class<? extends IPrimaryKey> tabela)
			throws SQLException {
		DatabaseTableConfig<? extends IPrimaryKey> dtc = DatabaseTableConfigUtil
				.fromClass(cs, tabela);
		List<DatabaseFieldConfig> fieldConfigs = dtc.getFieldConfigs();
		Set<String> campos = new HashSet<String>();
		for (DatabaseFieldConfig fieldConfig : fieldConfigs) {
			String columnName = fieldConfig.getColumnName();

			// A field without an explicit column name maps to a column named after the field
			// itself, e.g. a field codigo with no columnName gives codigo.
			if (columnName == null)
				columnName = fieldConfig.getFieldName();

			campos.add(columnName);
		}
		return campos;
	}

	private Set<String> getColumnsDB(Class<? extends IPrimaryKey> tabela)
			throws SQLException {
		Set<String> campos = new HashSet<String>();
		Dao<?,?> dao = DaoManager.createDao(cs, tabela);
		// The table is looked up by the name the entity maps to; a missing table yields no rows and so
		// an empty set.
		GenericRawResults<String[]> queryRaw = dao.queryRaw(
				"PRAGMA table_info(`"
						+ DatabaseTableConfigUtil.fromClass(cs, tabela).getTableName() + "`)",
				new String[0]);
		// the second column of table_info holds the column name
		for (String[] registro : queryRaw) {
			campos.add(registro[1]);
		}
		return campos;
	}

	public boolean hasDifference() {
		// isEqualList compares sizes first and then elements pair by pair in iteration order. So
		// an entity with one more column than its table, e.g. 5 against 4, already reports a
		// difference.
		return ! ListUtils.isEqualList(this.camposNovos, this.camposAntigos);
	}

}
