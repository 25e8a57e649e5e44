/*
 * Defines a query builder for PedidoSugestao records whose restrictions are joined by AND or OR,
 * chosen when the builder is created. Each filter method appends one equality restriction to the
 * inherited group and returns this builder, so filters can be chained.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedidosugestao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;

public class PedidoSugestaoQueryBuilder extends QueryBuilder<PedidoSugestaoQueryBuilder> {

	public PedidoSugestaoQueryBuilder() {
		this(IRestriction.AND);
	}

	public PedidoSugestaoQueryBuilder(int groupType) {
		super(PedidoSugestao.class, groupType);
	}

	public static PedidoSugestaoQueryBuilder and() {
		return new PedidoSugestaoQueryBuilder(IRestriction.AND);
	}

	public static PedidoSugestaoQueryBuilder or() {
		return new PedidoSugestaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Matches the record's own id rather than a property of a linked entity.
	 */
	public PedidoSugestaoQueryBuilder pedidoSugestao(long idPedidoSugestao) {
		group.add(new Restriction(IRestriction.EQ, "idPedidoSugestao", idPedidoSugestao));
		return this;
	}

	/**
	 * The atendimento and produto filters match on the id of the linked entity through a dotted
	 * property path.
	 */
	public PedidoSugestaoQueryBuilder atendimento(long idAtendimento) {
		group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
		return this;
	}

	public PedidoSugestaoQueryBuilder produto(long idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}

}
