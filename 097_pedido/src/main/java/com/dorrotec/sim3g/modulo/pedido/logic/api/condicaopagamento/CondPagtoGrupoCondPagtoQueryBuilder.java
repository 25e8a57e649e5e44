package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto;

public class CondPagtoGrupoCondPagtoQueryBuilder
		extends QueryBuilder<CondPagtoGrupoCondPagtoQueryBuilder> {

	public CondPagtoGrupoCondPagtoQueryBuilder() {
		// The default constructor uses group type 1, the same as and().
		this(1);
	}

	public CondPagtoGrupoCondPagtoQueryBuilder(int groupType) {
		super(CondPagtoGrupoCondPagto.class, groupType);
	}
	
	/**
	 * and() and or() differ only in group type: 1 and 2.
	 */
	public static CondPagtoGrupoCondPagtoQueryBuilder and() {
		return new CondPagtoGrupoCondPagtoQueryBuilder(1);
	}

	public static CondPagtoGrupoCondPagtoQueryBuilder or() {
		return new CondPagtoGrupoCondPagtoQueryBuilder(2);
	}

}
