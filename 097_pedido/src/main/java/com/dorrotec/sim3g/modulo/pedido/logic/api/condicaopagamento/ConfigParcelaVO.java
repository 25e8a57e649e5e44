/*
 * Holds the settings for one installment: its position in the sequence, the days until the next
 * one, its percentage and its minimum value. The fields and constructors are package-private, so
 * only code in this package can create or fill it, and others read it through the getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import java.math.BigDecimal;

public class ConfigParcelaVO {

	long ordemParcela;
	long numDiasProximaParcela;
	BigDecimal percentualParcela;
	BigDecimal valorMinimoParcela;

	ConfigParcelaVO() {}

	ConfigParcelaVO(long ordemParcela, long numDiasProximaParcela, BigDecimal percentualParcela, BigDecimal valorMinimoParcela) {
		this.ordemParcela = ordemParcela;
		this.numDiasProximaParcela = numDiasProximaParcela;
		this.percentualParcela = percentualParcela;
		this.valorMinimoParcela = valorMinimoParcela;
	}

	public long getOrdemParcela() {
		return ordemParcela;
	}

	public BigDecimal getPercentualParcela() {
		return percentualParcela;
	}

	public long getNumDiasProximaParcela() {
		return numDiasProximaParcela;
	}

	public BigDecimal getValorMinimoParcela() {
		return valorMinimoParcela;
	}

}
