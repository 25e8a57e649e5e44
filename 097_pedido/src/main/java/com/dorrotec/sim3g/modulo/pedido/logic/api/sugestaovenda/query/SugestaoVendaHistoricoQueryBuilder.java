/*
 * Builds queries over SugestaoHistorico rows, the sale-suggestion history records. It supports AND
 * or OR root groups, nesting of other builders' groups, and a filter on the owning suggestion's
 * id. The resulting query object is what SugestaoVendaHistoricoEntityRepository.getTO executes.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.SugestaoHistorico;

public class SugestaoVendaHistoricoQueryBuilder extends QueryBuilder<SugestaoVendaHistoricoQueryBuilder>{

	// AND or OR grouping
	public SugestaoVendaHistoricoQueryBuilder() {
		super(SugestaoHistorico.class, IRestriction.AND);
	}
	
	public SugestaoVendaHistoricoQueryBuilder(int restricao) {
		super(SugestaoHistorico.class, restricao);
	}
	
	public static SugestaoVendaHistoricoQueryBuilder and(){
		return  new SugestaoVendaHistoricoQueryBuilder(IRestriction.AND);
	}

	public static SugestaoVendaHistoricoQueryBuilder or(){
		return  new SugestaoVendaHistoricoQueryBuilder(IRestriction.OR);
	}

	/**
	 * The other builder's group joins as one term, keeping its own AND or OR mode inside that
	 * term.
	 */
	public SugestaoVendaHistoricoQueryBuilder add(SugestaoVendaHistoricoQueryBuilder b){
		group.add(b.group);
		return this;
	}
	
	/**
	 * getTO in the repository maps only the first row returned, so filtering by one suggestion id
	 * narrows the result to that suggestion's history.
	 */
	public SugestaoVendaHistoricoQueryBuilder sugestaoVenda(long idSugestaoVenda){
		group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", idSugestaoVenda));
		return this;
	}
}
