/*
 * Carries two classes and an optional SQL string behind IDeleteSqlImpl. deleteByIds returns the
 * stored SQL, which is null when the two-argument constructor was used, while deleteBySubQuery
 * always returns null and putValues leaves the map untouched.
 */
package com.dorrotec.util.api.to;

import java.util.Map;

public class DeleteSqlImpl implements IDeleteSqlImpl {

	private Class<?> vinculoClass;
	private Class<?> STclass;
	private String sql;
	
	public DeleteSqlImpl(Class<?> vinculoClass, Class<?> STclass, String sql) {
		this.vinculoClass = vinculoClass;
		this.STclass = STclass;
		this.sql = sql;
	}
	
	public DeleteSqlImpl(Class<?> vinculoClass, Class<?> STclass) {
		this(vinculoClass, STclass, null);
	}
	
	@Override
	public Class<?> getVinculoClass() {
		return vinculoClass;
	}

	@Override
	public Class<?> getSecond() {
		return STclass;
	}

	@Override
	public void putValues(ISearchParams searchParams, Map<String, Object> values) {
	}

	@Override
	public String deleteBySubQuery(ISearchParams searchParams) {
		return null;
	}

	@Override
	public String deleteByIds() {
		return sql;
	}

}
