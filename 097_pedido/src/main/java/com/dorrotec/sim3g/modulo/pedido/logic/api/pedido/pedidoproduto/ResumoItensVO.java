/*
 * Immutable summary pairing a decimal total of item quantities with an integer count of products.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import java.math.BigDecimal;

public class ResumoItensVO {
	private BigDecimal quantidadeItens;
	private int quantidadeProdutos;

	public ResumoItensVO(BigDecimal quantidadeItens, int quantidadeProdutos) {
		this.quantidadeItens = quantidadeItens;
		this.quantidadeProdutos = quantidadeProdutos;
	}

	public int getQuantidadeProdutos() {
		return quantidadeProdutos;
	}

	public BigDecimal getQuantidadeItens() {
		return quantidadeItens;
	}

}
