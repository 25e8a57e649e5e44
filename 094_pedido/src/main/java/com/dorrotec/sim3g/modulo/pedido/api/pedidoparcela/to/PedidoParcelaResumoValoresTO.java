/*
 * Holds an installment count and a total value, both as BigDecimal, set together by the
 * constructor and changeable one at a time through the setters.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to;

import java.math.BigDecimal;

public class PedidoParcelaResumoValoresTO {
	
	/**
	 * The count is a BigDecimal, so compare it with compareTo. equals also weighs scale, so 1 and
	 * 1.0 are not equal.
	 */
	private BigDecimal quantidadeParcelas;
	private BigDecimal valorTotalParcelas;

	/**
	 * There is no no-argument constructor, so both values must be passed, though null is accepted
	 * for either.
	 */
	public PedidoParcelaResumoValoresTO(BigDecimal quantidadeParcelas,
			BigDecimal valorTotalParcelas){
		this.quantidadeParcelas = quantidadeParcelas;
		this.valorTotalParcelas = valorTotalParcelas;
	}
	
	public BigDecimal getQuantidadeParcelas() {
		return quantidadeParcelas;
	}
	public void setQuantidadeParcelas(BigDecimal quantidadeParcelas) {
		this.quantidadeParcelas = quantidadeParcelas;
	}
	public BigDecimal getValorTotalParcelas() {
		return valorTotalParcelas;
	}
	public void setValorTotalParcelas(BigDecimal valorTotalParcelas) {
		this.valorTotalParcelas = valorTotalParcelas;
	}
	
}
