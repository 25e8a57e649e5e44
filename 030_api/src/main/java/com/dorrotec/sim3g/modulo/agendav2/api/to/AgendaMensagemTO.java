/*
 * Serializable value holder for a message tied to an agenda entry, with no logic of its own. It
 * carries subject, body, date, a separate hour string, flags for sending email and for being read,
 * the recipients, and the sender's id and name. Setters store their arguments as given.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import com.dorrotec.util.api.to.ComboTO;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AgendaMensagemTO implements Serializable {

	/**
	 * Fixed at 1 so serialized forms stay compatible across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	private long idAgenda;
	private String assunto;
	private String mensagem;
	private Date data;
	/**
	 * Text kept apart from data; nothing here checks or joins it.
	 */
	private String hora;
	private boolean enviarEmail;
	private boolean lida;
	/**
	 * Stored and returned by reference, so the list may be null until set, and changes through the
	 * getter reach this object.
	 */
	private List<ComboTO> destinatarios;
	/**
	 * Primitive, so an unset sender reads as 0.
	 */
	private long idUsuarioRemetente;
	private String nomeUsuarioRemetente;

	public long getIdAgenda() {
		return idAgenda;
	}

	public void setIdAgenda(long idAgenda) {
		this.idAgenda = idAgenda;
	}

	public String getAssunto() {
		return assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getHora() {
		return hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public boolean isEnviarEmail() {
		return enviarEmail;
	}

	public void setEnviarEmail(boolean enviarEmail) {
		this.enviarEmail = enviarEmail;
	}

	public boolean isLida() {
		return lida;
	}

	public void setLida(boolean lida) {
		this.lida = lida;
	}

	public List<ComboTO> getDestinatarios() {
		return destinatarios;
	}

	public void setDestinatarios(List<ComboTO> destinatarios) {
		this.destinatarios = destinatarios;
	}

	public long getIdUsuarioRemetente() {
		return idUsuarioRemetente;
	}

	public void setIdUsuarioRemetente(long idUsuarioRemetente) {
		this.idUsuarioRemetente = idUsuarioRemetente;
	}

	public String getNomeUsuarioRemetente() {
		return nomeUsuarioRemetente;
	}

	public void setNomeUsuarioRemetente(String nomeUsuarioRemetente) {
		this.nomeUsuarioRemetente = nomeUsuarioRemetente;
	}

}
