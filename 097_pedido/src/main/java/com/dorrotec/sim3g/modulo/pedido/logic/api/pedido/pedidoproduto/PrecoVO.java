/*
 * Holds one price without taxation and one with taxation, plus a map of named values per
 * operation.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class PrecoVO {
	private BigDecimal precoSemTributacao;
	private BigDecimal precoComTributacao;
	private Map<String, BigDecimal> operacoes;

	public PrecoVO(BigDecimal precoSemTributacao, BigDecimal precoComTributacao, Map<String, BigDecimal> operacoes) {
		this.precoSemTributacao = precoSemTributacao;
		this.precoComTributacao = precoComTributacao;
		// A null map is replaced by an empty one, so getOperacoes never returns null; a given map
		// is kept by reference.
		this.operacoes = operacoes != null ? operacoes : new HashMap<String, BigDecimal>();
	}

	public Map<String, BigDecimal> getOperacoes() {
		return this.operacoes;
	}

	public BigDecimal semTributacao() {
		return precoSemTributacao;
	}

	public BigDecimal comTributacao() {
		return precoComTributacao;
	}
}
