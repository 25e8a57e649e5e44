/*
 * Builds queries over SugestaoContagem rows, the counting records of a sale suggestion. It offers
 * AND or OR root groups, nesting of other builders' groups, and an equality filter on the owning
 * suggestion's id. Running the query is left to the inherited QueryBuilder.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.SugestaoContagem;

public class SugestaoVendaContagemQueryBuilder extends QueryBuilder<SugestaoVendaContagemQueryBuilder>{

	
	// AND or OR grouping
	public SugestaoVendaContagemQueryBuilder() {
		super(SugestaoContagem.class, IRestriction.AND);
	}
	
	public SugestaoVendaContagemQueryBuilder(int restricao) {
		super(SugestaoContagem.class, restricao);
	}
	
	public static SugestaoVendaContagemQueryBuilder and(){
		return  new SugestaoVendaContagemQueryBuilder(IRestriction.AND);
	}

	public static SugestaoVendaContagemQueryBuilder or(){
		return  new SugestaoVendaContagemQueryBuilder(IRestriction.OR);
	}

	/**
	 * b's group is added as one nested term, so or() terms inside an and() builder are grouped
	 * together.
	 */
	public SugestaoVendaContagemQueryBuilder add(SugestaoVendaContagemQueryBuilder b){
		group.add(b.group);
		return this;
	}
	
	/**
	 * Each call appends an equality restriction on the suggestion id and returns this, so it can
	 * be chained with add.
	 */
	public SugestaoVendaContagemQueryBuilder sugestaoVenda(long idSugestaoVenda){
		group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
		return this;
	}
}
