/*
 * Filters ProjetoAgrAreaProducao rows by area and production type. Each method appends an equality
 * to the inherited group and returns the builder so the calls can be chained.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;

public class EstimativaProducaoQueryBuilder extends QueryBuilder<EstimativaProducaoQueryBuilder>{
	
	public EstimativaProducaoQueryBuilder() {
		super(ProjetoAgrAreaProducao.class);
	}

	public EstimativaProducaoQueryBuilder projetoAgricolaArea(long pk) {
		group.add(new Restriction(IRestriction.EQ, "projetoAgricolaArea.idProjetoAgricolaArea", pk));
		return this;
	}

	/**
	 * Matches the production type by its sgl code, not by its id.
	 */
	public EstimativaProducaoQueryBuilder sglTipoProducao(String sgl) {
		group.add(new Restriction(IRestriction.EQ, "tipoProducaoAgricola.sglTipoProducaoAgricola", sgl));
		return this;
	}
	
}
