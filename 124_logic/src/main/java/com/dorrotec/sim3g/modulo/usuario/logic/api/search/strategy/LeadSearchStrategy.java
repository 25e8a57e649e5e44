/*
 * Builds a Lead search that matches the term against every requested field in one OR group and
 * always limits it to active records. Results come from the inherited DefaultSearchStrategy.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ILeadSearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

/**
 * <b>Estratégia padrão de pesquisa por leads.</b> 
 * 
 * @category Estratégia de Pesquisa
 * 
 */
public class LeadSearchStrategy extends DefaultSearchStrategy implements ILeadSearchStrategy {

    @Override
    public IQueryBuilder getQuery(final List<String> fieldList,
    		                       final IParams params,
    		                       final long usuarioLogado) throws Exception {
    	
    	// Recupera parâmetros
		String term							= params.getString("term");
		// A null term becomes empty so that each field still receives a condition.
		if(term==null) term 				= "";
	
		final QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(Lead.class);
		// Sub-consulta com os campos combinados por OR
		final QueryBuilder<IQueryBuilder> queryOr = new QueryBuilder<IQueryBuilder>(Lead.class,
												    					  IRestriction.OR);
		// Setando campos de pesquisa
		for (final String field: fieldList) {
		    queryOr.field(field, term, false);
		}
		
		query.addQuery(queryOr);
		// The active filter is applied unconditionally; no somenteAtivos parameter is read here.
		query.somenteAtivos();
		
	return query;
    }
}
