/*
 * Builds queries over PedidoProdutoAprov records, collecting restrictions into one group whose AND
 * or OR combining type is set at construction. Callers start from a constructor or the static or()
 * and and() factories and chain filter calls, each of which appends a restriction and returns the
 * same builder.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.aprovacaoproduto;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoAprov;

public class PedidoProdutoAprovQueryBuilder extends QueryBuilder<PedidoProdutoAprovQueryBuilder>{

	// AND group
	public PedidoProdutoAprovQueryBuilder() {
		this(IRestriction.AND);
	}
			
	public PedidoProdutoAprovQueryBuilder(int groupType) {
		super(PedidoProdutoAprov.class, groupType);
	}
		
	// OR group
	public static PedidoProdutoAprovQueryBuilder or () {
		return new PedidoProdutoAprovQueryBuilder(IRestriction.OR);
	}

	public static PedidoProdutoAprovQueryBuilder and () {
		return new PedidoProdutoAprovQueryBuilder(IRestriction.AND);
	}
	
	// EQ restriction
	public PedidoProdutoAprovQueryBuilder pedidoAprovacao(long idPedidoAprovacao) {
		// Equality on the nested path pedidoAprovacao.idPedidoAprovacao; the restriction joins the
		// group with its AND or OR type.
		group.add(new Restriction(IRestriction.EQ, "pedidoAprovacao.idPedidoAprovacao", idPedidoAprovacao));
		return this;
	}
}
