/*
 * Describes how an amount is split into installments: days to the first one, an optional fixed
 * day, days between installments, the count and maximum count, a minimum value, an average term
 * and per-installment settings. It is filled only by package-private constructors and read through
 * getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class ParcelamentoVO {

	long diasPrimeiraParcela;
	long diaFixoParcela;
	long numDiasEntreParcelas;
	long numeroParcelas;
	long numeroParcelasMaximo;
	BigDecimal valorMinimoParcela;
	BigDecimal prazoMedio;
	List<ConfigParcelaVO> configParcelas;

	ParcelamentoVO() {}

	ParcelamentoVO(long diasPrimeiraParcela, long diaFixoParcela,
			long numDiasEntreParcelas, long numeroParcelas,
			long numeroParcelasMaximo,BigDecimal valorMinimoParcela,
			BigDecimal prazoMedio, List<ConfigParcelaVO> configParcelas) {
		this.diasPrimeiraParcela = diasPrimeiraParcela;
		this.diaFixoParcela = diaFixoParcela;
		this.numDiasEntreParcelas = numDiasEntreParcelas;
		this.numeroParcelas = numeroParcelas;
		this.numeroParcelasMaximo = numeroParcelasMaximo;
		this.valorMinimoParcela = valorMinimoParcela;
		this.prazoMedio = prazoMedio;
		this.configParcelas = configParcelas;
	}

	public long getNumeroDiasPrimeiraParcela() {
		return diasPrimeiraParcela;
	}

	public boolean hasDiaFixo() {
		// Zero means no fixed day, so hasDiaFixo() is false exactly when getDiaFixo() returns 0.
		return diaFixoParcela != 0L;
	}

	public long getDiaFixo() {
		return diaFixoParcela;
	}

	public boolean hasDiaFixoEntreParcelas() {
		// This checks numDiasEntreParcelas, not diaFixoParcela, so zero days between installments
		// makes it false.
		return numDiasEntreParcelas != 0L;
	}

	public long getNumDiasEntreParcelas() {
		return numDiasEntreParcelas;
	}

	public long getNumeroParcelas() {
		return numeroParcelas;
	}

	public long getNumeroParcelasMaximo() {
		return numeroParcelasMaximo;
	}

	public BigDecimal getValorMinimoParcela() {
		return valorMinimoParcela;
	}

	public BigDecimal getPrazoMedio() {
		return prazoMedio;
	}

	public List<ConfigParcelaVO> getConfiguracaoParcelas() {
		// Returns a read-only view, so callers cannot add or remove settings through it. The list
		// must have been set, because unmodifiableList throws NullPointerException for null, as
		// happens after the no-argument constructor.
		return Collections.unmodifiableList(configParcelas);
	}

}
