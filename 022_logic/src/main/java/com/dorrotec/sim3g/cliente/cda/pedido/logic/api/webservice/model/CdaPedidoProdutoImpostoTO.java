/*
 * Wraps one CdaProdutoImpostoTO so that each order item serializes as an object holding it; both
 * the request and the response item lists use this wrapper.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.webservice.model;

import com.google.gson.annotations.Expose;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.ICdaProdutoVO;

public class CdaPedidoProdutoImpostoTO {
	
	@Expose
	private CdaProdutoImpostoTO produto;

	public CdaProdutoImpostoTO getProduto() {
		return produto;
	}

	public void setProduto(CdaProdutoImpostoTO produto) {
		this.produto = produto;
	}

	public static CdaPedidoProdutoImpostoTO addProduto(ICdaProdutoVO produtoVO, String codigoTipoPedido, String sglTipoPedido) {
		CdaPedidoProdutoImpostoTO pedidoProdutoImpostoTO = new CdaPedidoProdutoImpostoTO();
		
		pedidoProdutoImpostoTO.setProduto(CdaProdutoImpostoTO.createFrom(produtoVO, codigoTipoPedido, sglTipoPedido));
		
		return pedidoProdutoImpostoTO;
	}

}
