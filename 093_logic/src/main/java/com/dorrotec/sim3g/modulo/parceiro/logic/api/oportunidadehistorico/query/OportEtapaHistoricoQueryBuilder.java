/*
 * Builds a query over OportEtapaHistorico by adding equality restrictions to the group inherited
 * from QueryBuilder. Each method returns the builder so filters can be chained, and the
 * no-argument constructor combines them with AND.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OportEtapaHistorico;

public class OportEtapaHistoricoQueryBuilder extends QueryBuilder<OportEtapaHistoricoQueryBuilder> {
	public OportEtapaHistoricoQueryBuilder(){
		this(IRestriction.AND);
	}

	/**
	 * groupType decides whether chained restrictions are combined with AND or OR.
	 */
	public OportEtapaHistoricoQueryBuilder(int groupType) {
		super(OportEtapaHistorico.class, groupType);
	}

	public OportEtapaHistoricoQueryBuilder oportunidade(long idOportunidade){
		group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", idOportunidade));
		return this;
	}

	/**
	 * etapaOrigem and etapaDestino match the etapa id on two different paths, so under AND calling
	 * both requires a row to match both ids.
	 */
	public OportEtapaHistoricoQueryBuilder etapaOrigem(long idEtapa){
		group.add(new Restriction(IRestriction.EQ, "etapaOrigem.idEtapa", idEtapa));
		return this;
	}

	public OportEtapaHistoricoQueryBuilder etapaDestino(long idEtapa){
		group.add(new Restriction(IRestriction.EQ, "etapaDestino.idEtapa", idEtapa));
		return this;
	}
}
