/*
 * Links a payment condition to a billing type through their nullable ids, along with the billing
 * type's description, a note and an active flag; accessors only.
 */
package com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.to;

public class TipoCobraCondPagamentoTO {

	/**
	 * The object's own key is a primitive long, so it reads 0 until set, while both linked ids
	 * start null.
	 */
	private long idTipoCobraCondPagamento;
	private Long idCondicaoPagamento;
	private Long idTipoCobranca;
	private String descricaoTipoCobranca;
	private String observacao;
	/**
	 * Plain boolean, so it starts false, whereas idnAtivo in CondicaoPagamentoGridTO is a byte
	 * that starts at 1.
	 */
	private boolean idnativo;

	public long getIdTipoCobraCondPagamento() {
		return idTipoCobraCondPagamento;
	}

	public void setIdTipoCobraCondPagamento(long idTipoCobraCondPagamento) {
		this.idTipoCobraCondPagamento = idTipoCobraCondPagamento;
	}

	public Long getIdCondicaoPagamento() {
		return idCondicaoPagamento;
	}

	public void setIdCondicaoPagamento(Long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	public Long getIdTipoCobranca() {
		return idTipoCobranca;
	}

	public void setIdTipoCobranca(Long idTipoCobranca) {
		this.idTipoCobranca = idTipoCobranca;
	}

	/**
	 * @return Descricao
	 */
	public String getDescricaoTipoCobranca() {
		return descricaoTipoCobranca;
	}

	public void setDescricaoTipoCobranca(String descricaoTipoCobranca) {
		this.descricaoTipoCobranca = descricaoTipoCobranca;
	}

	public boolean isIdnativo() {
		return idnativo;
	}

	public void setIdnativo(boolean idnativo) {
		this.idnativo = idnativo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
