/*
 * Collects restrictions for Etapa queries, joined with AND by default or with OR through the
 * static factories. Each filter method adds to the inherited group and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Etapa;

public class EtapaQueryBuilder extends QueryBuilder<EtapaQueryBuilder> {

	public EtapaQueryBuilder() {
		super(Etapa.class, IRestriction.AND);
	}

	/**
	 * The factories pass IRestriction.AND or IRestriction.OR here.
	 */
	public EtapaQueryBuilder(int restricao) {
		super(Etapa.class, restricao);
	}

	public static EtapaQueryBuilder and() {
		return new EtapaQueryBuilder(IRestriction.AND);
	}

	public static EtapaQueryBuilder or() {
		return new EtapaQueryBuilder(IRestriction.OR);
	}

	public EtapaQueryBuilder idEtapa(Long idEtapa) {
		// A null or zero id adds no restriction, so the query is not filtered by id.
		if (idEtapa != null && idEtapa != 0) {
			group.add(new Restriction(IRestriction.EQ, "idEtapa", idEtapa));
		}
		return this;
	}

	/**
	 * This filters on idEtapa as well. Unlike idEtapa(), a null or zero argument still adds a
	 * IS_NULL restriction with a null value.
	 */
	public EtapaQueryBuilder tipoOportunidade(Long idEtapa) {
		if (idEtapa != null && idEtapa != 0) {
			group.add(new Restriction(IRestriction.EQ, "idEtapa", idEtapa));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "idEtapa", null));
		}
		return this;
	}
}
