/*
 * Holds one discount rule made of a product group id, a quantity range given by a minimum and a
 * maximum, and a percentage, all set through setters with no checks on the range or the values.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.api.to.aprovacao;

import java.math.BigDecimal;

public class CdaDescontoAprovacaoTO {

	private long idGrupoProduto;
	
	private BigDecimal faixaQuantidadeMinima;
	private BigDecimal faixaQuantidadeMaxima;
	
	/**
	 * Starts at zero rather than null, so an unset percentage reads as zero; the range bounds
	 * start null, and setPercentual still accepts null.
	 */
	private BigDecimal percentual = BigDecimal.ZERO;

	public long getIdGrupoProduto() {
		return idGrupoProduto;
	}

	public void setIdGrupoProduto(long idGrupoProduto) {
		this.idGrupoProduto = idGrupoProduto;
	}

	public BigDecimal getFaixaQuantidadeMinima() {
		return faixaQuantidadeMinima;
	}

	public void setFaixaQuantidadeMinima(BigDecimal faixaQuantidadeMinima) {
		this.faixaQuantidadeMinima = faixaQuantidadeMinima;
	}

	public BigDecimal getFaixaQuantidadeMaxima() {
		return faixaQuantidadeMaxima;
	}

	public void setFaixaQuantidadeMaxima(BigDecimal faixaQuantidadeMaxima) {
		this.faixaQuantidadeMaxima = faixaQuantidadeMaxima;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}
	 
	
	
}
