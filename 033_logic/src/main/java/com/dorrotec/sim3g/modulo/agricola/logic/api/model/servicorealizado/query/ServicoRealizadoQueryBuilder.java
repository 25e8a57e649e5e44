/*
 * Builds queries over ServicoRealizado filtered by the key of their ProjetoAgricolaArea, either a
 * single area or a set of them; each method returns the builder so calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class ServicoRealizadoQueryBuilder extends QueryBuilder<ServicoRealizadoQueryBuilder> implements IProjetoAgricolaCacheQuery{

	public ServicoRealizadoQueryBuilder() {
		super(ServicoRealizado.class);
	}
	
	public ServicoRealizadoQueryBuilder projetoAgricolaArea(long pk){
		this.group.add(new Restriction(IRestriction.EQ,"projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	@Override
	public ServicoRealizadoQueryBuilder cache(Set<Long> areas) {
		// Matches records whose area key is any member of the given set, so many areas are covered
		// by one query.
		this.in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
}
