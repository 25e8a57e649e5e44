/*
 * Pairs a value with its percentage. Either constructor can build it, and the setters allow both
 * to change later.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import java.math.BigDecimal;

/**
 * Sale performance: the value and the percentage over cost.
 */
public class DesempenhoVendaTO {

	private BigDecimal valor;
	private BigDecimal percentual;

	/**
	 * The empty constructor leaves both fields null until they are set.
	 */
	public DesempenhoVendaTO() {
	}

	public DesempenhoVendaTO(BigDecimal valor, BigDecimal percentual) {
		this.valor = valor;
		this.percentual = percentual;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}
}
