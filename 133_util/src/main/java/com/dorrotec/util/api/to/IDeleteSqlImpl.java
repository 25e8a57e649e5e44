/*
 * Contract returning delete SQL by ids or by subquery, plus two related classes and parameter
 * values.
 */
package com.dorrotec.util.api.to;

import java.util.Map;

public interface IDeleteSqlImpl {

	Class<?> getVinculoClass();
	Class<?> getSecond();
	String deleteBySubQuery(ISearchParams searchParams);
	String deleteByIds();
	void putValues(ISearchParams searchParams, Map<String, Object> values);

}
