/*
 * Builds chained restrictions on the TipoFrete persistence class. Each method appends one
 * restriction to the inherited group and returns this, and the group type given at construction,
 * AND or OR via and()/or(), decides how they combine.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;

public class TipoFreteQueryBuilder extends QueryBuilder<TipoFreteQueryBuilder> {

	/**
	 * Relies on whatever group type the one-argument QueryBuilder constructor sets, rather than
	 * passing one explicitly.
	 */
	public TipoFreteQueryBuilder() {
		super(TipoFrete.class);
	}
	
	public TipoFreteQueryBuilder(int groupType) {
		super(TipoFrete.class, groupType);
	}

	public static TipoFreteQueryBuilder and() {
		return new TipoFreteQueryBuilder(IRestriction.AND);
	}
	
	public static TipoFreteQueryBuilder or() {
		return new TipoFreteQueryBuilder(IRestriction.OR);
	}
	
	public TipoFreteQueryBuilder somarFrete() {
		group.add(new Restriction(IRestriction.EQ, "idnSomarFrete", (byte) 1));
		return this;
	}

	public TipoFreteQueryBuilder sglTipoFrete(String sgl) {
		group.add(new Restriction(IRestriction.EQ, "sglTipoFrete", sgl));
		return this;
	}
	
	/**
     * Usar para retornar o Tipo de Frete Padrão do Sistema!
     * @param padrao <code>true</code> para retornar padrão. <code>false</code> para negar o fretePadrão do tipoFrete
     * @return este QueryBuilder
     */
	public TipoFreteQueryBuilder padrao(boolean padrao) {
		// Both branches add a restriction, so false selects types with idnPadrao 0 rather than
		// leaving the flag unfiltered.
		if (padrao) {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 0));
		}
		return this;
	}
}
