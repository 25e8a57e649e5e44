/*
 * One product line of an order report, with product code and description, quantity and sale value,
 * listed under PedidoReportTO.produtos.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import java.io.Serializable;
import java.math.BigDecimal;

public class PedidoProdutoReportTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigoProduto;
	private String descricaoProduto;
	/**
	 * BigDecimal, so fractional quantities are kept as given.
	 */
	private BigDecimal qtdeProduto;
	/**
	 * Null until set, like every field here; nothing is defaulted.
	 */
	private BigDecimal valorVenda;

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	public BigDecimal getQtdeProduto() {
		return qtdeProduto;
	}

	public void setQtdeProduto(BigDecimal qtdeProduto) {
		this.qtdeProduto = qtdeProduto;
	}

	public BigDecimal getValorVenda() {
		return valorVenda;
	}

	public void setValorVenda(BigDecimal valorVenda) {
		this.valorVenda = valorVenda;
	}

}
