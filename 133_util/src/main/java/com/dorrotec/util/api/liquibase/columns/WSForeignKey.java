/*
 * Describes a foreign-key column: the column data from WSColumn plus the referenced table, the
 * referenced column and the constraint name. All of these are fixed at construction and exposed
 * through getters.
 */
package com.dorrotec.util.api.liquibase.columns;

public class WSForeignKey extends WSColumn {
	
	protected final String tableReference;
    protected final String columnReference;
    protected final String foreignKeyName;
	
	public WSForeignKey(String columnName, String type, boolean nullable, String tableReference, String columnReference, String foreignKeyName) {
		super(columnName, type, nullable);
		this.tableReference = tableReference;
        this.columnReference = columnReference;
        this.foreignKeyName = foreignKeyName;
	}

	/**
	 * @return the tableReference
	 */
	public String getTableReference() {
		return tableReference;
	}

	/**
	 * @return the columnReference
	 */
	public String getColumnReference() {
		return columnReference;
	}

	/**
	 * @return the foreignKeyName
	 */
	public String getForeignKeyName() {
		return foreignKeyName;
	}

}
