/*
 * Builds queries over ProjetoAgrAreaProducao records narrowed by the id of their linked
 * ProjetoAgricolaArea. projetoAgricolaArea adds an equality restriction for a single area, and
 * cache adds an IN restriction for a set of areas. Both return the builder itself, so calls can be
 * chained.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.querybuilder.IProjetoAgricolaCacheQuery;

import java.util.Set;

public class EstimativaProducaoQueryBuilder extends QueryBuilder<EstimativaProducaoQueryBuilder> implements
		IProjetoAgricolaCacheQuery {

	public EstimativaProducaoQueryBuilder() {
		super(ProjetoAgrAreaProducao.class);
	}

	public EstimativaProducaoQueryBuilder projetoAgricolaArea(long pk) {
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	@Override
	public EstimativaProducaoQueryBuilder cache(Set<Long> areas)
	{
		this.in("projetoAgricolaArea.idProjetoAgricolaArea", areas);
		return this;
	}
}
