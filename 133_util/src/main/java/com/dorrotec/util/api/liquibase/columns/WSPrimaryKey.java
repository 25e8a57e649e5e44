package com.dorrotec.util.api.liquibase.columns;

/**
 * pkName names the key itself, while columnName names the column that holds it.
 */
public class WSPrimaryKey extends WSColumn {
	
	protected final String pkName;
	
	/**
	 * Coluna chave primária, sempre será long e não anulável
	 * @param columnName
	 * @param pkName
	 */
	public WSPrimaryKey(String columnName, final String pkName) {
		super(columnName, "long", false);
		this.pkName = pkName;
	}

	/**
	 * @return the pkName
	 */
	public String getPkName() {
		return pkName;
	}
	
}
