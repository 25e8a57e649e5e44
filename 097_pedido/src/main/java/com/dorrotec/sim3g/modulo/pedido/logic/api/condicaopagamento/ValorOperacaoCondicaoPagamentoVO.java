/*
 * Carries a value together with its minimum and maximum. All three are set once in the constructor
 * and read through getters, and nothing checks that the value lies between the bounds.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import java.math.BigDecimal;

public class ValorOperacaoCondicaoPagamentoVO {
	
	private BigDecimal valor;
	private BigDecimal valorMinimo;
	private BigDecimal valorMaximo;
	
	public ValorOperacaoCondicaoPagamentoVO(BigDecimal valor, BigDecimal valorMinimo, BigDecimal valorMaximo ) {
		this.valor = valor;
		this.valorMinimo = valorMinimo;
		this.valorMaximo = valorMaximo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public BigDecimal getValorMinimo() {
		return valorMinimo;
	}

	public BigDecimal getValorMaximo() {
		return valorMaximo;
	}
	
	

}
