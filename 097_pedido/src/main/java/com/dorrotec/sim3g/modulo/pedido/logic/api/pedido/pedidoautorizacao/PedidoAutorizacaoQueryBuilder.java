package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoautorizacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;

/**
 * Builds restrictions on PedidoAutorizacao; or() and and() start a new builder on the OR or AND group.
 */
public class PedidoAutorizacaoQueryBuilder extends QueryBuilder<PedidoAutorizacaoQueryBuilder> {
	
	public PedidoAutorizacaoQueryBuilder(int criteriaGroup) {
		super(PedidoAutorizacao.class, criteriaGroup);
	}
	
	// AND group
	public PedidoAutorizacaoQueryBuilder(){
		this(IRestriction.AND);
	}

	// EQ restriction
	public PedidoAutorizacaoQueryBuilder pedido(Identity<IPedidoAggregate> pedido) {
		// Filters on the nested path pedido.idPedido; a null pedido throws NullPointerException
		// here.
		group.add(new Restriction(IRestriction.EQ,"pedido.idPedido", pedido.longValue()));
		return this;
	}

	/**
	 * Uses the OR criteria group, unlike the no-arg constructor and and(), which both use AND.
	 */
	public static PedidoAutorizacaoQueryBuilder or() {
		return new PedidoAutorizacaoQueryBuilder(IRestriction.OR);
	}
	public static PedidoAutorizacaoQueryBuilder and() {
		return new PedidoAutorizacaoQueryBuilder(IRestriction.AND);
	}
}
