/*
 * Exposes one table's definition through the column types: its name, sequence name, primary key,
 * foreign keys, plain columns and indexes.
 */
package com.dorrotec.util.api.liquibase;

import com.dorrotec.util.api.liquibase.columns.WSColumn;
import com.dorrotec.util.api.liquibase.columns.WSForeignKey;
import com.dorrotec.util.api.liquibase.columns.WSPrimaryKey;
import com.dorrotec.util.api.liquibase.columns.WsIndex;

import java.util.List;

public interface IFindFactTable {
	public String getTableName();
	public String getSequenceName();
	public WSPrimaryKey getPk();
	public List<WSForeignKey> getFks();
	public List<WSColumn> getColumns();	
	public List<WsIndex> getIndexes();
}
