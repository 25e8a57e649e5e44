/*
 * Builds criteria queries over TipoSituacaoHomologacao rows through the inherited QueryBuilder.
 * Each filter method adds an equality Restriction to the inherited group and returns the builder,
 * so the repository can chain it with fieldNE and somenteAtivos.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.buscas;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;

/**
 * Query builder over TipoSituacaoHomologacao. and() and the no-arg constructor both build an AND
 * group.
 */
public class TipoSituacaoHomologacaoQueryBuilder extends QueryBuilder<TipoSituacaoHomologacaoQueryBuilder> {
	
	public TipoSituacaoHomologacaoQueryBuilder() {
		super(TipoSituacaoHomologacao.class, IRestriction.AND);
	}
	
	/**
	 * The group type, such as IRestriction.AND, decides how the restrictions in this group are
	 * combined.
	 */
	public TipoSituacaoHomologacaoQueryBuilder(int groupType) {
		super(TipoSituacaoHomologacao.class,groupType);
	}
	
	public static TipoSituacaoHomologacaoQueryBuilder and() {
		return new TipoSituacaoHomologacaoQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Matches a situation by its code, for example a value from ETipoSituacaoHomologacao.
	 */
	public TipoSituacaoHomologacaoQueryBuilder sglTipoSituacaoHomologacao(String sglTipoSituacaoHomologacao) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoSituacaoHomologacao", sglTipoSituacaoHomologacao));
		return this;
	}

	/**
	 * Filters on the idnFinalizar flag byte; buscarTipoSituacaoList passes 1.
	 */
	public TipoSituacaoHomologacaoQueryBuilder idnFinalizar(byte idnFinalizar) {
		group.add(new Restriction(IRestriction.EQ, "idnFinalizar", idnFinalizar));
		return this;
	}
}
