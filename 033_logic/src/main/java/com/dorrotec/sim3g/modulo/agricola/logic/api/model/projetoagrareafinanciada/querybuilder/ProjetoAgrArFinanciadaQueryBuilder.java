/*
 * Builds a query over ProjetoAgrArFinanciada rows. cache adds a filter for rows whose
 * projetoAgricolaArea id is in the given set, on top of any conditions already set, and returns
 * this same builder.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareafinanciada.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class ProjetoAgrArFinanciadaQueryBuilder extends QueryBuilder<ProjetoAgrArFinanciadaQueryBuilder> implements IProjetoAgricolaCacheQuery {

	public ProjetoAgrArFinanciadaQueryBuilder() {
		super(ProjetoAgrArFinanciada.class);
	}

	@Override
	public IProjetoAgricolaCacheQuery cache(Set<Long> pksFind) {
		in("projetoAgricolaArea.idProjetoAgricolaArea",pksFind);
		return this;
	}
}
