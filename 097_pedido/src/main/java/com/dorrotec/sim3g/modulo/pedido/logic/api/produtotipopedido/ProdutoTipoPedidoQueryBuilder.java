/*
 * Builds restrictions over ProdutoTipoPedido. Each method appends one Restriction to the group
 * inherited from QueryBuilder and returns this, so calls can be chained. The group type given at
 * construction decides how those restrictions are combined.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtotipopedido;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoPedido;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class ProdutoTipoPedidoQueryBuilder extends QueryBuilder<ProdutoTipoPedidoQueryBuilder> {
	public ProdutoTipoPedidoQueryBuilder() {
		// The AND group is the one RastreamentoQueryBuilder.and() uses.
		this(IRestriction.AND);
	}

	/**
	 * groupType is passed to QueryBuilder together with the ProdutoTipoPedido entity class, for
	 * example IRestriction.AND.
	 */
	public ProdutoTipoPedidoQueryBuilder(int groupType) {
		super(ProdutoTipoPedido.class, groupType);
	}

	public ProdutoTipoPedidoQueryBuilder produto(final Identity<ProdutoAggregate> produto) {
		// Matches on the nested produto.idProduto path, using the id taken from the Identity by
		// longValue.
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		return this;
	}

	public ProdutoTipoPedidoQueryBuilder padrao() {
		// Keeps only rows whose idnPadrao equals 1, and the value is passed as a byte.
		group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte)1));
		return this;
	}
	
	public ProdutoTipoPedidoQueryBuilder corDescricao(final String corDescricao, boolean iniciaCom) {
		// iniciaCom picks START_WITH instead of CONTAINS. tamanhoDescricao uses the same pair, so
		// keep the two in step.
		final int restriction = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
		group.add(new Restriction(restriction, "cor.descricao", corDescricao));
		return this;
	}
	public ProdutoTipoPedidoQueryBuilder tamanhoDescricao(final String tamanhoDescricao, boolean iniciaCom) {
		final int restriction = iniciaCom ? IRestriction.START_WITH : IRestriction.CONTAINS;
		group.add(new Restriction(restriction, "tamanho.descricao", tamanhoDescricao));
		return this;
	}
	/**
	 * tamanho, cor and tipoPedido each add an exact match on their nested id path.
	 */
	public ProdutoTipoPedidoQueryBuilder tamanho(final long idTamanho) {
		group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", idTamanho));
		return this;
	}
	public ProdutoTipoPedidoQueryBuilder cor(final long idCor) {
		group.add(new Restriction(IRestriction.EQ, "cor.idCor", idCor));
		return this;
	}
	public ProdutoTipoPedidoQueryBuilder tipoPedido(final long idTipoPedido) {
		group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", idTipoPedido));
		return this;
	}

}
