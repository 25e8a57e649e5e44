/*
 * Builds the query for component types in saved search filters, combining an optional description
 * term with a fixed list of allowed type codes.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.ITipoComponenteSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.DefaultSearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

public class TipoComponenteSearchStrategy extends DefaultSearchStrategy implements ITipoComponenteSearchStrategy {

	@Override
	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {
		 

        QueryBuilder query = new QueryBuilder(FiltroPesqTipoComponente.class);
        // restricao 2: OR
        QueryBuilder queryOr = new QueryBuilder(FiltroPesqTipoComponente.class, 2);
        
        String term = params.getString("term");

        //Pesquisa Normal
		if (term != null) {
			
			// The term goes on the main query itself, not on the OR group, so it must hold
			// alongside the type codes.
			query.field("descricao", term, false);
		}
		
        // These five codes form the OR group. It is added whether or not a term was given, so
        // every result has one of them.
        queryOr.field("sglTipoDado", "CH", false);
        queryOr.field("sglTipoDado", "CB", false);
        queryOr.field("sglTipoDado", "RB", false);
        queryOr.field("sglTipoDado", "TX", false);
        queryOr.field("sglTipoDado", "PS", false);
        query.addQuery(queryOr);

		return query;
	}

}
