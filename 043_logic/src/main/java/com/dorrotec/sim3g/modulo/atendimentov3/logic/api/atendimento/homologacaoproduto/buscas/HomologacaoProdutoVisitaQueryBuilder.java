/*
 * Builds criteria queries over HomologacaoProdutoVisita through the inherited QueryBuilder. Each
 * restriction method adds to the inherited group and returns the builder itself so calls can be
 * chained.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.buscas;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;

/**
 * Query builder over HomologacaoProdutoVisita. and() and the no-arg constructor both build an AND
 * group.
 */
public class HomologacaoProdutoVisitaQueryBuilder extends QueryBuilder<HomologacaoProdutoVisitaQueryBuilder> {
	
	public HomologacaoProdutoVisitaQueryBuilder() {
		super(HomologacaoProdutoVisita.class, IRestriction.AND);
	}
	
	/**
	 * The group type, such as IRestriction.AND, decides how the restrictions in this group are
	 * combined.
	 */
	public HomologacaoProdutoVisitaQueryBuilder(int groupType) {
		super(HomologacaoProdutoVisita.class,groupType);
	}
	
	public static HomologacaoProdutoVisitaQueryBuilder and() {
		return new HomologacaoProdutoVisitaQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * Adds an equality test on the parent homologation's id, the same path buscarVisitas passes to
	 * field.
	 */
	public HomologacaoProdutoVisitaQueryBuilder idHomologacaoProduto(long idHomologacao) {
		group.add(new Restriction(IRestriction.EQ, "homologacaoProduto.idHomologacaoProduto", idHomologacao));
		return this;
	}

}
