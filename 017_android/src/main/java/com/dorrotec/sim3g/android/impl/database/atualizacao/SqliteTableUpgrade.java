/*
 * Manages the SQLite table behind an ORMLite entity class: it checks whether the table exists,
 * checks whether its columns differ from the entity, and rebuilds it. Rebuilding drops the table
 * and then creates it, so any rows it held are gone afterwards. Each step prints its outcome and
 * rethrows any failure.
 */
package com.dorrotec.sim3g.android.impl.database.atualizacao;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;
import com.dorrotec.entity.api.IPrimaryKey;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;

public class SqliteTableUpgrade {

	private ConnectionSource cs;

	public SqliteTableUpgrade(ConnectionSource cs) {
		this.cs = cs;
	}
	
	/**
	 * Order matters: the table is dropped first so the create step builds it from the current
	 * entity definition. Otherwise the create step would find the old table and leave it as it is.
	 */
	public void atualizarTabela(Class<? extends IPrimaryKey> tabela)throws SQLException {
		removerTabela(tabela);
		criarTabela(tabela);
	}
	
	/**
	 * A fresh SqliteTableSettings is built on each call, so each call queries the table again.
	 */
	public boolean hasDifference(Class<? extends IPrimaryKey> tabela)throws SQLException{
		SqliteTableSettings tableSettings = new SqliteTableSettings(cs, tabela);
		return tableSettings.hasDifference();
	}

	private void removerTabela(Class<? extends IPrimaryKey> tabela)throws SQLException {
		try {
			// The true flag makes ORMLite ignore errors from the drop statement, e.g. when the
			// table does not exist yet.
			TableUtils.dropTable(cs, tabela, true);
			System.out.println(MessageFormat.format("DatToSqlite - Tabela removida: {0}", extractTableName(tabela)));
		} catch (SQLException e) {
			System.out.println( "DatToSqlite - Erro ao remover a tabela: " + extractTableName(tabela));
			// The exception is rethrown after logging, so atualizarTabela stops before it tries to
			// create the table.
			throw e;
		}
	}

	public void criarTabela(Class<? extends IPrimaryKey> tabela)throws SQLException {
		try {
			TableUtils.createTableIfNotExists(cs, tabela);
			System.out.println(MessageFormat.format("DatToSqlite - Tabela criada: {0}", extractTableName(tabela)));
		} catch (SQLException e) {
			System.out.println("DatToSqlite - Erro ao criar a tabela:" + extractTableName(tabela));
			throw e;
		}
	}
	
	public boolean tableExists(Class<? extends IPrimaryKey> tabela) throws SQLException{
		String tableName = extractTableName(tabela);
		DatabaseConnection conn = cs.getReadWriteConnection();
		return conn.isTableExists(tableName);
	}
	
	public <Tabela> String extractTableName(Class<Tabela> clazz) {
		String tableName = null;
		DatabaseTable databaseTable = clazz.getAnnotation(DatabaseTable.class);
		// The annotation's tableName is used only when it is set and not empty. Otherwise the
		// class's simple name is used in lower case, e.g. a class Cliente without a name becomes
		// cliente. Locale.ENGLISH keeps the lowercasing independent of the device locale.
		if (databaseTable != null && databaseTable.tableName() != null && databaseTable.tableName().length() > 0) {
			tableName = databaseTable.tableName();
		}
		if (tableName == null) {
			tableName = clazz.getSimpleName().toLowerCase(Locale.ENGLISH);
		}
		return tableName;
	}
	
}
