/*
 * Carries two BigDecimal totals for invoices, a value and a quantity, set together by the
 * constructor and changeable afterwards through the setters.
 */
package com.dorrotec.sim3g.modulo.pedido.api;

import java.math.BigDecimal;

public class NotaFiscalResumoValoresTO {

	BigDecimal valorTotalNotaFiscal;

	BigDecimal quantidadeTotalNotaFiscal;

	/**
	 * Stores both references as given; null is accepted and returned unchanged by the getters.
	 */
	public NotaFiscalResumoValoresTO(BigDecimal valorTotalNotaFiscal, BigDecimal quantidadeTotalNotaFiscal) {
		super();
		this.valorTotalNotaFiscal = valorTotalNotaFiscal;
		this.quantidadeTotalNotaFiscal = quantidadeTotalNotaFiscal;
	}

	public BigDecimal getValorTotalNotaFiscal() {
		return valorTotalNotaFiscal;
	}

	public void setValorTotalNotaFiscal(BigDecimal valorTotalNotaFiscal) {
		this.valorTotalNotaFiscal = valorTotalNotaFiscal;
	}

	public BigDecimal getQuantidadeTotalNotaFiscal() {
		return quantidadeTotalNotaFiscal;
	}

	public void setQuantidadeTotalNotaFiscal(BigDecimal quantidadeTotalNotaFiscal) {
		this.quantidadeTotalNotaFiscal = quantidadeTotalNotaFiscal;
	}

}
