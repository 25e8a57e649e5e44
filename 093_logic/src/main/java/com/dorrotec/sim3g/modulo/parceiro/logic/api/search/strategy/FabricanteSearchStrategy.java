/*
 * Builds the manufacturer search filter on top of DefaultSearchStrategy. The single "term"
 * parameter is matched against nomeParceiro, nomeParceiroFantasia or both, depending on which of
 * those names the caller lists in fieldList.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.strategy;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.enums.EParamsDefaultSearch;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.query.FabricanteEntityQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.search.strategy.IFabricanteSearchStrategy;
import com.dorrotec.sim3g.modulo.usuario.logic.api.search.strategy.DefaultSearchStrategy;
import com.dorrotec.util.api.IParams;

import java.util.List;

public class FabricanteSearchStrategy extends DefaultSearchStrategy implements IFabricanteSearchStrategy {

	public IQueryBuilder getQuery(List<String> fieldList, IParams params, long usuarioLogado) throws Exception {

		FabricanteEntityQueryBuilder query = new FabricanteEntityQueryBuilder();

		String nomeParciero = null;
		String nomeParceiroFantasia = null;
		
		String term = params.getString("term");
		
		if (term != null && fieldList.contains("nomeParceiro")) {
			// The trimmed term is checked, but the filters below receive the term as given; "  "
			// counts as empty and adds no filter.
			if (!term.trim().equals("") && !term.trim().equals("undefined") && !term.trim().equals("null")) {
				nomeParciero = term;
			}
		}
		
		if (term != null && fieldList.contains("nomeParceiroFantasia")) {
			if (!term.trim().equals("") && !term.trim().equals("undefined") && !term.trim().equals("null")) {
				nomeParceiroFantasia = term;
			}
		}
		
		// Listing SITUACAO in fieldList restricts the search to active rows, whatever any
		// parameter value says.
		if (fieldList.contains(EParamsDefaultSearch.SITUACAO.toString())) {
			query.somenteAtivos();
		}

		// When both fields qualify they are OR-ed inside a nested group, so a match on either name
		// is enough. With one field, its restriction goes straight into the main builder.
		if (nomeParciero != null && nomeParceiroFantasia != null) {
			FabricanteEntityQueryBuilder queryOr = new FabricanteEntityQueryBuilder(IRestriction.OR);
			queryOr.field("nomeParceiro", term, false);
			queryOr.field("nomeParceiroFantasia", term, false);
			query.addQuery(queryOr);
		} else {
			if (nomeParciero != null) {
				query.field("nomeParceiro", term, false);
			}
			if (nomeParceiroFantasia != null) {
				query.field("nomeParceiroFantasia", term, false);
			}
		}

		return query;
	}
}
