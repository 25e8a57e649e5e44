/*
 * Query builder for TipoEnvio records; the static factories pick whether restrictions added later
 * are joined by AND or OR.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidotipoenvio.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.sim3g.entity.api.model.TipoEnvio;

public class PedidoTipoEnvioQueryBuilder extends QueryBuilder<PedidoTipoEnvioQueryBuilder> {
	
	public PedidoTipoEnvioQueryBuilder() {
		super(TipoEnvio.class);
	}
	
	/**
	 * groupType is passed through to QueryBuilder, as and() and or() do with IRestriction.AND and
	 * IRestriction.OR.
	 */
	public PedidoTipoEnvioQueryBuilder(int groupType) {
		super(TipoEnvio.class, groupType);
	}
	
	/**
	 * and() and or() differ only in the group type they pass: AND and OR.
	 */
	public static PedidoTipoEnvioQueryBuilder and() {
		return new PedidoTipoEnvioQueryBuilder(IRestriction.AND);
	}
	
	public static PedidoTipoEnvioQueryBuilder or() {
		return new PedidoTipoEnvioQueryBuilder(IRestriction.OR);
	}
}
