/*
 * A mutable bean for one product line, held in the produtos list of CdaRelatorioTO. Numeric values
 * are kept as BigDecimal and display values as separate Strings. Nothing in the class derives one
 * form from the other, so whoever fills it must set both. Every field starts as null until its
 * setter is called.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to;

import java.math.BigDecimal;

public class CdaRelatorioProdutoTO {
	
	private String codigoProduto;
	private String descricaoProduto;
	/**
	 * quantidade, precoVenda and precoTotal are not linked here: precoTotal is whatever the caller
	 * stored, not quantidade times precoVenda. A line with quantidade 2 and precoVenda 5 shows 10
	 * only if the caller also set precoTotal to 10.
	 */
	private BigDecimal quantidade;
	private BigDecimal precoVenda;
	private BigDecimal precoTotal;
	/**
	 * None of these String fields is checked or parsed. precoTotalString and precoVendaString sit
	 * beside BigDecimal fields, but precoUnitarioTotalString, precoOriginalString and
	 * percentualDescontoString have no numeric counterpart in this class.
	 */
	private String precoUnitarioTotalString;
	/**
	 * dataEntregaProduto is plain text, so its date format is set by whoever fills it, not by this
	 * class.
	 */
	private String dataEntregaProduto;
	private String precoOriginalString;
	private String precoTotalString;
	private String precoVendaString;
	private String percentualDescontoString;
	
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

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getPrecoVenda() {
		return precoVenda;
	}

	public void setPrecoVenda(BigDecimal precoVenda) {
		this.precoVenda = precoVenda;
	}
		
	public void setPrecoUnitarioTotalString(String precoUnitarioTotalString) {
		this.precoUnitarioTotalString = precoUnitarioTotalString;
	}
	
	public String getPrecoUnitarioTotalString() {
		return precoUnitarioTotalString;
	}

	public BigDecimal getPrecoTotal() {
		return precoTotal;
	}

	public void setPrecoTotal(BigDecimal precoTotal) {
		this.precoTotal = precoTotal;
	}

	
	public String getDataEntregaProduto() {
		return dataEntregaProduto;
	}

	public void setDataEntregaProduto(String dataEntregaProduto) {
		this.dataEntregaProduto = dataEntregaProduto;
	}

	public String getPrecoOriginalString() {
		return precoOriginalString;
	}
	
	public void setPrecoOriginalString(String precoOriginalString) {
		this.precoOriginalString = precoOriginalString;
	}
	
	public String getPrecoTotalString() {
		return precoTotalString;
	}
	
	public void setPrecoTotalString(String precoTotalString) {
		this.precoTotalString = precoTotalString;
	}
	
	public String getPrecoVendaString() {
		return precoVendaString;
	}
	
	public void setPrecoVendaString(String precoVendaString) {
		this.precoVendaString = precoVendaString;
	}
	
	public String getPercentualDescontoString() {
		return percentualDescontoString;
	}
	
	public void setPercentualDescontoString(String percentualDescontoString) {
		this.percentualDescontoString = percentualDescontoString;
	}


	

}
