/*
 * Builds restrictions for CotacaoIndexador searches. Each filter method adds restrictions to the
 * builder's single group and returns the builder for chaining. Whether those restrictions combine
 * as AND or OR depends on the group type chosen at construction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CotacaoIndexador;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;

import java.util.Date;

/**
 * The AND group is what and() builds and OR is what or() builds. The no-argument constructor uses AND.
 */
@SuppressWarnings("unchecked")
public class CotacaoIndexadorQueryBuilder extends QueryBuilder<CotacaoIndexadorQueryBuilder>{

	public CotacaoIndexadorQueryBuilder() {
		this(IRestriction.AND);
	}

	public CotacaoIndexadorQueryBuilder(int groupType) {
		super(CotacaoIndexador.class, groupType);
	}
	
	public static CotacaoIndexadorQueryBuilder and() {
		return new CotacaoIndexadorQueryBuilder(IRestriction.AND);
	}
	
	public static CotacaoIndexadorQueryBuilder or() {
		return new CotacaoIndexadorQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Adds the restrictions dataFim >= data and dataInicio <= data. In an AND group this is an
	 * inclusive range: with start and end both equal to one day, only that day matches.
	 */
	public CotacaoIndexadorQueryBuilder data(Date dataInicio, Date dataFim){
		this.group.add(new Restriction(IRestriction.LE, "data", dataFim));
		this.group.add(new Restriction(IRestriction.GE, "data", dataInicio));
		
		return this;
	}
	
	/**
	 * Both bounds use the same date, so in an AND group only records with exactly that date match.
	 */
	public CotacaoIndexadorQueryBuilder data(Date data){
		this.group.add(new Restriction(IRestriction.LE, "data", data));
		this.group.add(new Restriction(IRestriction.GE, "data", data));
		
		return this;
	}
	
	public CotacaoIndexadorQueryBuilder filial(long idFilial){
		// Matches on the branch's idLocal through the filial association.
		this.group.add(new Restriction(IRestriction.EQ, "filial.idLocal", idFilial));
		
		return this;
	}

	public CotacaoIndexadorQueryBuilder indexador(Identity<IndexadorEntity> indexador) {
		// A null identity does not skip the filter. It adds an IS_NULL restriction, so only quotes
		// with no index match.
		if (indexador == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "indexador.idIndexador", null));
		} else {
			this.group.add(new Restriction(IRestriction.EQ, "indexador.idIndexador", indexador.longValue()));
		}
	
		return this;
	}
}
