/*
 * Groups four BigDecimal figures: qtdItens, qtdProdutos, percentualDesempVenda and
 * valorDesempVenda. The no-arg constructor leaves all of them null, so callers must set each one
 * before doing arithmetic on it. Nothing here computes the percentage or ties it to the value.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.math.BigDecimal;

public class ContadoresDesVendaAtendimentoTO {

	private BigDecimal qtdItens;
	private BigDecimal qtdProdutos;
	private BigDecimal percentualDesempVenda;
	private BigDecimal valorDesempVenda;
	
	public ContadoresDesVendaAtendimentoTO(){}
	
	/**
	 * All four parameters are BigDecimal, so an argument in the wrong position still compiles; the
	 * order matches the field declarations.
	 */
	public ContadoresDesVendaAtendimentoTO(
			BigDecimal qtdItens, BigDecimal qtdProdutos, 
			BigDecimal percentualDesempVenda, BigDecimal valorDesempVenda){
		this.qtdItens = qtdItens;
		this.qtdProdutos = qtdProdutos;
		this.percentualDesempVenda = percentualDesempVenda;
		this.valorDesempVenda = valorDesempVenda;
	}
	
	public BigDecimal getQtdItens() {
		return qtdItens;
	}
	public void setQtdItens(BigDecimal qtdItens) {
		this.qtdItens = qtdItens;
	}
	public BigDecimal getQtdProdutos() {
		return qtdProdutos;
	}
	public void setQtdProdutos(BigDecimal qtdProdutos) {
		this.qtdProdutos = qtdProdutos;
	}
	public BigDecimal getPercentualDesempVenda() {
		return percentualDesempVenda;
	}
	public void setPercentualDesempVenda(BigDecimal percentualDesempVenda) {
		this.percentualDesempVenda = percentualDesempVenda;
	}
	public BigDecimal getValorDesempVenda() {
		return valorDesempVenda;
	}
	public void setValorDesempVenda(BigDecimal valorDesempVenda) {
		this.valorDesempVenda = valorDesempVenda;
	}
	
	
}
