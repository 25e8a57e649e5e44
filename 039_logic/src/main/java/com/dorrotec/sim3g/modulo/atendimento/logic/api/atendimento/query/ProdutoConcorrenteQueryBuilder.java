/*
 * Builds restrictions on ProdutoConcorrente by id; both and() and the no-argument constructor
 * start an AND group.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoConcorrente;

public class ProdutoConcorrenteQueryBuilder extends QueryBuilder<ProdutoConcorrenteQueryBuilder>{
	public ProdutoConcorrenteQueryBuilder(){
		this(IRestriction.AND);
	}
	public static ProdutoConcorrenteQueryBuilder and(){
		return new ProdutoConcorrenteQueryBuilder(IRestriction.AND);
	}
	public ProdutoConcorrenteQueryBuilder(int groupType){
		super(ProdutoConcorrente.class, groupType);
	}
	/**
	 * The id is compared with produtoConcorrente.idProdutoConcorrente, a path through a
	 * produtoConcorrente property, not the idProdutoConcorrente field that
	 * idProdutoConcorrente(long) uses.
	 */
	public ProdutoConcorrenteQueryBuilder produto(long idProduto) {
		group.add(new Restriction(IRestriction.EQ,
				"produtoConcorrente.idProdutoConcorrente", idProduto));
		return this;
	}
	public ProdutoConcorrenteQueryBuilder idProdutoConcorrente(long idProduto) {
		group.add(new Restriction(IRestriction.EQ,
				"idProdutoConcorrente", idProduto));
		return this;
	}
}
