/*
 * Builds a Parceiro search that matches the term against every requested field inside one OR
 * group, then optionally limits it to active records. The inherited query is replaced, and rows
 * are produced by the shared SearchUtils helper.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IClienteSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.api.search.utils.SearchUtils;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.to.TableTO;

import java.lang.reflect.Method;
import java.util.List;

/**
 * <b>Estratégia padrão de pesquisa por parceiros.</b> 
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class ClienteSearchStrategy extends DefaultSearchStrategy implements IClienteSearchStrategy {

	@Override
	public IQueryBuilder getQuery(final List<String> fieldList, final IParams params,
		    final long usuarioLogado) throws Exception {
	
		// A null term becomes an empty string for each field below, so the OR group still gets one
		// condition for each field.
		final String term = params.getString("term");
		final boolean somenteAtivos = params.getBoolean("somenteAtivos");
		
		final IQueryBuilder query = new QueryBuilder(Parceiro.class);
		// Sub-consulta com os campos combinados por OR
		final IQueryBuilder queryOr = new QueryBuilder(Parceiro.class, IRestriction.OR);
		
		for (final String field: fieldList) {
		    queryOr.field(field, term != null ? term : "", false);
		}
		
		query.addQuery(queryOr);
		// The active filter goes on the outer query rather than into the OR group, so it is not
		// just one more alternative.
		if(somenteAtivos){ query.somenteAtivos(); }
	
		return query;
    }

    @Override
    public List<TableTO> getResult(final IQueryBuilder query,
    							   final boolean searchShortcut, final List<String> fieldGridList,
    							   final List<Method> methods, final Class<?> clazz,
    							   final long columnIndexOrder)
    							   throws Exception {
    	
    	return SearchUtils.getResult(query, searchShortcut, fieldGridList,
    								 methods, clazz, columnIndexOrder);
    }
}
