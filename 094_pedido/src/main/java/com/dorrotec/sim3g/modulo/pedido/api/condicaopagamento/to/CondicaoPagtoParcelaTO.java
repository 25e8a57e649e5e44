/*
 * Flat holder for a payment condition's installment settings, tied to a condition through
 * idCondicaoPagamento. Every numeric field is a primitive long, so an unset value reads as 0, not
 * null, unlike the Long counters in CondicaoPagamentoGridTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

public class CondicaoPagtoParcelaTO {

	private long id;
	private long idCondicaoPagamento;
	/**
	 * The minimum installment value is kept as a String, not a number, so any parsing or
	 * formatting happens outside this class.
	 */
	private String condValorMinimoParcela;
	/**
	 * These five counts default to 0 and cannot hold null, so a caller cannot tell an unset value
	 * from an explicit 0.
	 */
	private long condNumeroDiasEntreParcelas;
	private long condDiaFixoParcela;
	private long condNumeroDiasPriParcela;
	private long condNumeroParcelasMaximo;
	private long condNumeroParcelas;
	/**
	 * A second String field, separate from condValorMinimoParcela; setting one does not change the
	 * other.
	 */
	private String condValorMinimoParcelaTESTE;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	public String getCondValorMinimoParcela() {
		return condValorMinimoParcela;
	}

	public void setCondValorMinimoParcela(String condValorMinimoParcela) {
		this.condValorMinimoParcela = condValorMinimoParcela;
	}

	public long getCondNumeroDiasEntreParcelas() {
		return condNumeroDiasEntreParcelas;
	}

	public void setCondNumeroDiasEntreParcelas(long condNumeroDiasEntreParcelas) {
		this.condNumeroDiasEntreParcelas = condNumeroDiasEntreParcelas;
	}

	public long getCondDiaFixoParcela() {
		return condDiaFixoParcela;
	}

	public void setCondDiaFixoParcela(long condDiaFixoParcela) {
		this.condDiaFixoParcela = condDiaFixoParcela;
	}

	public long getCondNumeroDiasPriParcela() {
		return condNumeroDiasPriParcela;
	}

	public void setCondNumeroDiasPriParcela(long condNumeroDiasPriParcela) {
		this.condNumeroDiasPriParcela = condNumeroDiasPriParcela;
	}

	public long getCondNumeroParcelasMaximo() {
		return condNumeroParcelasMaximo;
	}

	public void setCondNumeroParcelasMaximo(long condNumeroParcelasMaximo) {
		this.condNumeroParcelasMaximo = condNumeroParcelasMaximo;
	}

	public long getCondNumeroParcelas() {
		return condNumeroParcelas;
	}

	public void setCondNumeroParcelas(long condNumeroParcelas) {
		this.condNumeroParcelas = condNumeroParcelas;
	}

	public String getCondValorMinimoParcelaTESTE() {
		return condValorMinimoParcelaTESTE;
	}

	public void setCondValorMinimoParcelaTESTE(String condValorMinimoParcelaTESTE) {
		this.condValorMinimoParcelaTESTE = condValorMinimoParcelaTESTE;
	}

}
