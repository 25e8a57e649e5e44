package com.dorrotec.util.api.liquibase.columns;

/**
 * Uma coluna da tabela: nome, tipo e se aceita nulo.
 */
public class WSColumn {

	protected final String columnName;
	protected final String type;
	protected final boolean nullable;

	public WSColumn(String columnName, String type, boolean nullable) {
		this.columnName = columnName;
		this.type = type;
		this.nullable = nullable;
	}
}
