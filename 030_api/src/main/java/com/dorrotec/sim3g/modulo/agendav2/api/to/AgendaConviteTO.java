/*
 * Carries one invitation to an appointment: the invited user's id, login, name and picture, plus
 * flags and text for the reply. The nested ESituacaoConvite enum turns an invitation state into a
 * message key, while situacaoConvite itself is a free String that no code here ties to that enum.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

public class AgendaConviteTO {

	private String chave;

	private long pk;

	private long idAgendamento;

	private long idUsuario;

	private String login;

	private String nome;

	/**
	 * Raw picture bytes; the getter and setter hand out and keep the same array, so changes made
	 * through either side show in this object.
	 */
	private byte[] imagem;

	/**
	 * Explicitly starts at 0, the value a byte field would have anyway, since only the default
	 * constructor exists.
	 */
	private byte idnNotificarPorMensagem = 0;

	private String sglSituacao;

	private String observacaoSituacao;

	private byte idnAceite;

	private byte idnRecusado;

	private String situacaoConvite;

	public long getPk() {
		return this.pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public long getIdAgendamento() {
		return this.idAgendamento;
	}

	public void setIdAgendamento(long idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte getIdnNotificarPorMensagem() {
		return this.idnNotificarPorMensagem;
	}

	public void setIdnNotificarPorMensagem(byte idnNotificarPorMensagem) {
		this.idnNotificarPorMensagem = idnNotificarPorMensagem;
	}

	public String getSglSituacao() {
		return this.sglSituacao;
	}

	public void setSglSituacao(String sglSituacao) {
		this.sglSituacao = sglSituacao;
	}

	public String getObservacaoSituacao() {
		return this.observacaoSituacao;
	}

	public void setObservacaoSituacao(String observacaoSituacao) {
		this.observacaoSituacao = observacaoSituacao;
	}

	public byte getIdnAceite() {
		return this.idnAceite;
	}

	public void setIdnAceite(byte idnAceite) {
		this.idnAceite = idnAceite;
	}

	public byte getIdnRecusado() {
		return this.idnRecusado;
	}

	public void setIdnRecusado(byte idnRecusado) {
		this.idnRecusado = idnRecusado;
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getLogin() {
		return this.login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public long getIdUsuario() {
		return this.idUsuario;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getSituacaoConvite() {
		return this.situacaoConvite;
	}

	public void setSituacaoConvite(String situacaoConvite) {
		this.situacaoConvite = situacaoConvite;
	}

	public enum ESituacaoConvite {
		ACEITO, PENDENTE, RECUSADO;

		/**
		 * Builds the key from the constant name in lower case, e.g. RECUSADO gives
		 * agenda.resumo.situacao.recusado and PENDENTE gives agenda.resumo.situacao.pendente.
		 */
		public String toMessage() {
			return "agenda.resumo.situacao." + name().toLowerCase();
		}
	}

}
