/*
 * Immutable record of one stored answer that ties a question id to a survey result id and holds
 * the answer value and a note, all as strings.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.to;

public class PesquisaPerguntaResultadoTO {

	private String pk;
	private String idPesquisaPergunta;
	private String idPesquisaResultado;
	/**
	 * Stored as text whatever the question's data type, so a reader must parse numeric or date
	 * answers.
	 */
	private String valor;
	private String observacao;

	public PesquisaPerguntaResultadoTO(String pk, String idPesquisaPergunta, String idPesquisaResultado, String valor, String observacao) {
		this.pk = pk;
		this.idPesquisaPergunta = idPesquisaPergunta;
		this.idPesquisaResultado = idPesquisaResultado;
		this.valor = valor;
		this.observacao = observacao;
	}

	public String getPk() {
		return this.pk;
	}

	public String getIdPesquisaPergunta() {
		return this.idPesquisaPergunta;
	}

	public String getIdPesquisaResultado() {
		return this.idPesquisaResultado;
	}

	public String getValor() {
		return this.valor;
	}

	public String getObservacao() {
		return this.observacao;
	}
}
