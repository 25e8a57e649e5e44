/*
 * Pairs a product aggregate with a unit-of-measure string. Both are set once in the constructor
 * and only read back through getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;

public class CabecalhoPedidoProdutoVO {

	private ProdutoAggregate produto;
	
	private String unidadeMedida;

	public CabecalhoPedidoProdutoVO(ProdutoAggregate produto,
			String unidadeMedida) {
		this.produto = produto;
		this.unidadeMedida = unidadeMedida;
	}

	public ProdutoAggregate getProduto() {
		return produto;
	}

	public String getUnidadeMedida() {
		return unidadeMedida;
	}
	
}
