/*
 * Builds query restrictions for PedidoParcela records, combined with AND or OR according to the
 * group type chosen at construction. The static and() and or() factories pick that type, and the
 * no-argument constructor uses AND.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoparcela;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;

public class PedidoParcelaQueryBuilder extends QueryBuilder<PedidoParcelaQueryBuilder> {

	public PedidoParcelaQueryBuilder(int groupType) {
		super(PedidoParcela.class, groupType);
	}

	public PedidoParcelaQueryBuilder() {
		this(IRestriction.AND);
	}

	public static PedidoParcelaQueryBuilder and() {
		return new PedidoParcelaQueryBuilder(IRestriction.AND);
	}
	public static PedidoParcelaQueryBuilder or() {
		return new PedidoParcelaQueryBuilder(IRestriction.OR);
	}

	/**
	 * A null or zero id adds an IS_NULL restriction on pedido, so only installments without an
	 * order match.
	 */
	public PedidoParcelaQueryBuilder pedido(Long pedido) {
		
		if(pedido != null && pedido != 0L)
			group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", pedido));
		else
			group.add(new Restriction(IRestriction.IS_NULL, "pedido", null));
		
		return this;
	}
}
