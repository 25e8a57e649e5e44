/*
 * Query builder for PedidoClassificacao records, with filters by order id and by classification
 * type id. Each filter adds an equality restriction to the builder's group and returns the same
 * builder, so calls chain; and() or or() decide how those restrictions combine.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedidoclassificacao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;

public class PedidoClassificacaoQueryBuilder extends QueryBuilder<PedidoClassificacaoQueryBuilder> {

	public PedidoClassificacaoQueryBuilder() {
		super(PedidoClassificacao.class);
	}
	
	public PedidoClassificacaoQueryBuilder(int typeGroup) {
		super(PedidoClassificacao.class, typeGroup);
	}
	
	/**
	 * and() passes the AND group and or() passes the OR group. The filters below add their
	 * restrictions to that group.
	 */
	public static PedidoClassificacaoQueryBuilder and() {
		return new PedidoClassificacaoQueryBuilder(IRestriction.AND);
	}
	
	public static PedidoClassificacaoQueryBuilder or() {
		return new PedidoClassificacaoQueryBuilder(IRestriction.OR);
	}
	
	public PedidoClassificacaoQueryBuilder pedido(long pedido) {
		// The restriction targets the property path pedido.idPedido, matching the related order's
		// id rather than a column of this record.
		group.add(new Restriction(IRestriction.EQ, "pedido.idPedido", pedido));
		return this;
	}

	public PedidoClassificacaoQueryBuilder tipoClassificacao(long idTipoClassificacao) {
		// Example: and().pedido(10).tipoClassificacao(3) adds two equality restrictions joined by
		// AND, requiring order id 10 and classification type id 3.
		group.add(new Restriction(IRestriction.EQ, 
									"tipoClassificacaoPedido.idTipoClassificacaoPedido",
									idTipoClassificacao));
		return this;
	}	
}
