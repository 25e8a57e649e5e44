/*
 * Mutable carrier for one earlier order's number, price and quantity, nested in
 * ProcessarProdutoPositivacaoTO as its last-order data.
 */
package com.dorrotec.sim3g.modulo.pedido.impl.service.to;

import java.math.BigDecimal;

public class UltimoPedidoProdutoPositivacaoTO {

	/**
	 * The order number is kept as a String, not as a numeric id.
	 */
	private String numeroPedido;
	private BigDecimal precoUltimoPedido;
	private BigDecimal quantidadeUltimoPedido;

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(String numeroPedido) {
		this.numeroPedido = numeroPedido;
	}

	public BigDecimal getPrecoUltimoPedido() {
		return precoUltimoPedido;
	}

	public void setPrecoUltimoPedido(BigDecimal precoUltimoPedido) {
		this.precoUltimoPedido = precoUltimoPedido;
	}

	public BigDecimal getQuantidadeUltimoPedido() {
		return quantidadeUltimoPedido;
	}

	public void setQuantidadeUltimoPedido(BigDecimal quantidadeUltimoPedido) {
		this.quantidadeUltimoPedido = quantidadeUltimoPedido;
	}

}
