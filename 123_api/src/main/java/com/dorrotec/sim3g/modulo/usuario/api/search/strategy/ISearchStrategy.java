/*
 * Base search contract, itself an IService, split into building a query and reading its rows.
 */
package com.dorrotec.sim3g.modulo.usuario.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

public interface ISearchStrategy extends IService {
	
	/**
	 * Builds the query from the requested fields, the params and a reference code.
	 */
	public IQueryBuilder getQuery(List<String> fields, IParams entity, long referenceCode) throws Exception;

	/**
	 * Takes an IQueryBuilder, the type getQuery returns, plus reflected methods and a class, and
	 * returns TableTO rows.
	 */
	public List<TableTO> getResult(IQueryBuilder query, boolean enabled, List<String> fields, List<Method> methods, Class<?> clazz, long referenceCode) throws Exception;
	
}
