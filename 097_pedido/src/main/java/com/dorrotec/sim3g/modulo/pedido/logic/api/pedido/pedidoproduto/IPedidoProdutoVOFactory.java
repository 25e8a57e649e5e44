/*
 * Creates order-line values of type T in one of two ways. A new line is built from an order
 * aggregate, a product, a price table and a package. An existing one is rebuilt from a stored
 * PedidoProduto, which is what both components' createFrom methods use.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public interface IPedidoProdutoVOFactory<T extends IPedidoProdutoVO> {
	/**
	 * Older variant that takes an already looked-up price entry instead of the order aggregate.
	 */
	@Deprecated
	T create(Identity<ProdutoAggregate> produto,	TabelaPrecoProdutoAggregate preco, Identity<TabelaPrecoEntity> idTabelaPreco, Identity<PacoteEntity> idPacote) throws LogicException;
	
	T create(IPedidoAggregate pedido, Identity<ProdutoAggregate> produto, Identity<TabelaPrecoEntity> tabelaPreco, Identity<PacoteEntity> pacote) throws LogicException;
	
	/**
	 * Gives the chave for a stored PedidoProduto without building the value object.
	 */
	String getChave(PedidoProduto pedidoProduto);
	
	/**
	 * May return null; the components' createFrom drops such an item.
	 */
	T create(PedidoProduto pedidoProduto) throws LogicException;
}
