/*
 * Builds the filters of a query over ProjetoAgrAreaLocacao records. Each filter method appends a
 * restriction on the linked area's id to the inherited group and returns the same builder, so
 * calls can be chained. The group's combining type, AND or OR, is fixed when the builder is
 * constructed.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;

import java.util.Set;

public class ProjetoAgrAreaLocacaoBuilder extends QueryBuilder<ProjetoAgrAreaLocacaoBuilder> {

	/**
	 * Uses group type AND, the same value and() passes.
	 */
	public ProjetoAgrAreaLocacaoBuilder() {
		super(ProjetoAgrAreaLocacao.class, IRestriction.AND);
	}

	public ProjetoAgrAreaLocacaoBuilder(int restricao) {
		super(ProjetoAgrAreaLocacao.class, restricao);
	}

	public static ProjetoAgrAreaLocacaoBuilder and() {
		return new ProjetoAgrAreaLocacaoBuilder(IRestriction.AND);
	}
	
	public static ProjetoAgrAreaLocacaoBuilder or() {
		return new ProjetoAgrAreaLocacaoBuilder(IRestriction.OR);
	} 
	
	public ProjetoAgrAreaLocacaoBuilder projetoAgricolaArea(long idArea){
		group.add(new Restriction(IRestriction.EQ,"projetoAgricolaArea.idProjetoAgricolaArea",idArea));
		return this;
	}

	/**
	 * The set goes into a single IN restriction as given. No null or empty check is made here,
	 * unlike the optional filters in the other builders.
	 */
	public ProjetoAgrAreaLocacaoBuilder projetoAgricolaArea(Set<Long> idAreas){
		group.add(new Restriction(IRestriction.IN,"projetoAgricolaArea.idProjetoAgricolaArea",idAreas));
		return this;
	}
}
