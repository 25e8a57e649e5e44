/*
 * Declares four ways to build a grade-level item value of type T. Two build it from a stored
 * PedidoProduto, and two from an order aggregate plus product, grade, price-table and package
 * identities. Each pair has one variant where the caller supplies the chave and one where it does
 * not, and every variant may throw LogicException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

public interface IPedidoProdutoGradeVOFactory<T extends IPedidoProdutoGradeVO<?>> {
	/**
	 * Uses the same source as the single-argument variant, but the caller supplies the chave.
	 */
	T create(String chave, PedidoProduto pedidoProduto) throws LogicException;

	T create(IPedidoAggregate pedido, Identity<ProdutoAggregate> produto, Identity<ProdutoGradeAggregate> produtoGrade, Identity<TabelaPrecoEntity> tabelaPreco, Identity<PacoteEntity> pacote) throws LogicException;
	
	T create(PedidoProduto pedidoProduto) throws LogicException;

	T create(String chave, IPedidoAggregate pedido, Identity<ProdutoAggregate> produto, Identity<ProdutoGradeAggregate> produtoGrade, Identity<TabelaPrecoEntity> tabelaPreco, Identity<PacoteEntity> pacote) throws LogicException;
}
