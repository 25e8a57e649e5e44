/*
 * Holds one cell of a row: its column name, the Java type of its value and the value itself, all
 * fixed at construction and returned by plain getters.
 */
package com.dorrotec.sim3g.android.impl.database.to;

import com.dorrotec.entity.api.ISqliteValueTO;

public class SqliteValueTO implements ISqliteValueTO {

	String nomeColuna;
	Class<?> type;
	Object value;

	public SqliteValueTO(String nomeColuna, Class<?> type, Object value) {
		this.nomeColuna = nomeColuna;
		this.type = type;
		this.value = value;
	}

	@Override
	public String getNomeColuna() {
		return this.nomeColuna;
	}

	@Override
	public Class<?> getType() {
		return this.type;
	}

	@Override
	public Object getValue() {
		return this.value;
	}

}
