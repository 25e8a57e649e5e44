package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto;

public class CondPagtoGrupoCondPagtoQueryBuilder
		extends QueryBuilder<CondPagtoGrupoCondPagtoQueryBuilder> {

	public CondPagtoGrupoCondPagtoQueryBuilder() {
		// The default constructor uses the AND group, the same as and().
		this(IRestriction.AND);
	}

	public CondPagtoGrupoCondPagtoQueryBuilder(int groupType) {
		super(CondPagtoGrupoCondPagto.class, groupType);
	}
	
	/**
	 * and() and or() differ only in group type: AND and OR.
	 */
	public static CondPagtoGrupoCondPagtoQueryBuilder and() {
		return new CondPagtoGrupoCondPagtoQueryBuilder(IRestriction.AND);
	}

	public static CondPagtoGrupoCondPagtoQueryBuilder or() {
		return new CondPagtoGrupoCondPagtoQueryBuilder(IRestriction.OR);
	}

}
