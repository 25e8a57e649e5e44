/*
 * Contract for an order-line value: chave and PK identify it, ordem sequences it, the quantity and
 * total-price getters feed order totals, and toPedidoProduto copies its state into a persisted
 * PedidoProduto.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

import java.math.BigDecimal;

public interface IPedidoProdutoVO<T extends IPedidoProdutoVO> {
	public String getChave();

	public BigDecimal getPrecoVenda();

	public BigDecimal getQuantidade();

	public BigDecimal getPrecoTotal();
	
	public Identity<ProdutoAggregate> getProduto();
	
	public BigDecimal getPrecoOriginal();
	
	public void toPedidoProduto(PedidoProduto pedidoProduto);

	/**
	 * PedidoProdutoComPkComponent treats 0 as unassigned and then writes a field named pk on the
	 * implementing class by reflection.
	 */
	long getPK();

	/**
	 * Also 0 when unassigned; the Pk component then fills a field named ordem the same way.
	 */
	long getOrdem();
}
