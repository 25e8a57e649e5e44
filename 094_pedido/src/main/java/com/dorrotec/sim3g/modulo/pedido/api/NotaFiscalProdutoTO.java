/*
 * Read-only carrier of one invoice product line. Every value is set once by the constructor and
 * read through getters, except idNotaFiscalProduto, which has no getter.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import java.math.BigDecimal;

/**
 * Product line of an invoice (nota fiscal): quantity and price as billed, and the order it
 * came from.
 */
public class NotaFiscalProdutoTO {

	private long idNotaFiscalProduto;
	private String numeroPedido;
	private String codigo;
	private String produto;
	/**
	 * Quantity and both prices are BigDecimal values kept exactly as passed. precoTotal is not
	 * computed here from quantidade and precoUnit.
	 */
	private BigDecimal quantidade;
	private BigDecimal precoUnit;
	private BigDecimal precoTotal;

	public NotaFiscalProdutoTO(long idNotaFiscalProduto, String numeroPedido, String codigo, String produto, BigDecimal quantidade, BigDecimal precoUnit, BigDecimal precoTotal) {
		this.idNotaFiscalProduto = idNotaFiscalProduto;
		this.numeroPedido = numeroPedido;
		this.codigo = codigo;
		this.produto = produto;
		this.quantidade = quantidade;
		this.precoUnit = precoUnit;
		this.precoTotal = precoTotal;
	}

	public String getNumeroPedido() {
		return numeroPedido;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getProduto() {
		return produto;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getPrecoUnit() {
		return precoUnit;
	}

	public BigDecimal getPrecoTotal() {
		return precoTotal;
	}
}
