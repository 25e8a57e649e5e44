/*
 * Plain holder for an agenda classification's text key, description, sgl code and two byte flags,
 * with no entity mapping of its own.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

public class AgendaClassificacaoTO {

	private String chave;
	private String descricao;
	private String sglAgendaClassificacao;
	private byte idnAtivo;
	private byte idnPadrao;

	/**
	 * Leaves the three strings null and both byte flags at 0 until the setters run.
	 */
	public AgendaClassificacaoTO() {
	}

	/**
	 * Copies each argument into its field with no validation, so nulls and any byte value are
	 * accepted.
	 */
	public AgendaClassificacaoTO(String chave, String descricao, String sglAgendaClassificacao, byte idnAtivo,
			byte idnPadrao) {
		super();
		this.chave = chave;
		this.descricao = descricao;
		this.sglAgendaClassificacao = sglAgendaClassificacao;
		this.idnAtivo = idnAtivo;
		this.idnPadrao = idnPadrao;
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSglAgendaClassificacao() {
		return this.sglAgendaClassificacao;
	}

	public void setSglAgendaClassificacao(String sglAgendaClassificacao) {
		this.sglAgendaClassificacao = sglAgendaClassificacao;
	}

	public byte getIdnAtivo() {
		return this.idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnPadrao() {
		return this.idnPadrao;
	}

	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

}
