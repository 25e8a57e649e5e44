/*
 * Builds the global search query over saved search filters.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IFiltroPesquisaGlobalSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.DefaultSearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

public class FiltroPesquisaGlobalSearchStrategy extends DefaultSearchStrategy implements IFiltroPesquisaGlobalSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		 

        QueryBuilder query = new QueryBuilder(FiltroPesquisa.class);
        // restricao 2: OR
        QueryBuilder queryOr = new QueryBuilder(FiltroPesquisa.class, 2);
        
        String term = params.getString("term");

        //Pesquisa Normal
		if (term != null) {
			
			queryOr.field("nomeParametro", term, false);
        	queryOr.descricao(term, false);

        	query.addQuery(queryOr);
		}
        
        // Applied whether or not a term is given, so results are limited to filters with no
        // indicator.
        query.fieldIsNull("indicador");
        
		return query;
	}
}
