/*
 * Defines a query builder for PedidoColecao records whose restrictions are joined by AND or OR,
 * chosen when the builder is created.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedidocolecao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoColecao;

public class PedidoColecaoQueryBuilder extends QueryBuilder<PedidoColecaoQueryBuilder>  {

	public PedidoColecaoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public PedidoColecaoQueryBuilder(int groupType) {
		super(PedidoColecao.class, groupType);
	}	
	
	public static PedidoColecaoQueryBuilder and() {
		return new PedidoColecaoQueryBuilder(IRestriction.AND);
	}
	public static PedidoColecaoQueryBuilder or() {
		return new PedidoColecaoQueryBuilder(IRestriction.OR);
	}
	
	/**
	 * Adds an equality restriction on the id of the linked order and returns this builder, so
	 * calls can be chained.
	 */
	public PedidoColecaoQueryBuilder pedido(long idPedido) {
		group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", idPedido));
		return this;
	}

}
