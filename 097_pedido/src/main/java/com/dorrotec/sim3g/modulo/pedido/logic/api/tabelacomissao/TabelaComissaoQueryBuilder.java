/*
 * Builds TabelaComissao query restrictions; vigencia adds start on or before the date and end on
 * or after it to this.group and returns this for chaining.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelacomissao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.TabelaComissao;

import java.util.Date;

public class TabelaComissaoQueryBuilder extends QueryBuilder<TabelaComissaoQueryBuilder> {

	public TabelaComissaoQueryBuilder() {
		// The AND group is the same type that and() passes.
		this(IRestriction.AND);
	}
	/**
	 * @param groupType
	 */
	public TabelaComissaoQueryBuilder(int groupType) {
		super(TabelaComissao.class, groupType);
	}
	
	public static TabelaComissaoQueryBuilder and() {
		return new TabelaComissaoQueryBuilder(IRestriction.AND);
	}

	public static TabelaComissaoQueryBuilder or() {
		return new TabelaComissaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * 
	 * @param data
	 * @return
	 */
	public TabelaComissaoQueryBuilder vigencia(Date data) {
		// Unlike the SugestaoVenda builder, neither bound has an IS_NULL alternative, so both
		// columns are compared directly with the date.
		this.group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		this.group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		
		return this;
	}
}
