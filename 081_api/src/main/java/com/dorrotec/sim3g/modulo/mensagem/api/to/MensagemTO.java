/*
 * Mutable transfer object holding a message's remetente, text fields, four flags, destinatarios
 * list and two numeric ids. Its natural order puts later data first, then breaks ties by hora
 * compared as text, also in reverse.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.to;

import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;
import java.util.List;

public class MensagemTO implements Comparable<MensagemTO>{

	private String pk;
	private String nomeUsuarioRemetente;
	private String assunto;
	private String mensagem;
	private String hora;
	private Date data;
	private boolean enviarEmail;
	private boolean enviarSms;
	private boolean transmitida;
	private boolean lida;
	
	/**
	 * Neither full constructor sets this, so it stays null until setDestinatarios is called.
	 */
	private List<ComboTO> destinatarios;
	private long idUsuarioRemetente;
	/**
	 * Zero unless the twelve-argument constructor or setIdPedido supplies a value.
	 */
	private long idPedido;
	
	public MensagemTO() {
		
	}
	
	public MensagemTO(String pk, String nomeUsuarioRemetente, String assunto, String mensagem, String hora, Date data, boolean enviarEmail, boolean enviarSms, boolean transmitida, boolean lida, long idUsuarioRemetente) {
		this.pk = pk;
		this.nomeUsuarioRemetente = nomeUsuarioRemetente;
		this.assunto = assunto;
		this.mensagem = mensagem;
		this.hora = hora;
		this.data = data;
		this.enviarEmail = enviarEmail;
		this.enviarSms = enviarSms;
		this.transmitida = transmitida;
		this.lida = lida;
		this.idUsuarioRemetente = idUsuarioRemetente;
	}

	/**
	 * Delegates to the eleven-argument constructor for every shared field, then adds idPedido.
	 */
	public MensagemTO(String pk, String nomeUsuarioRemetente, String assunto, String mensagem, String hora, Date data, boolean enviarEmail, boolean enviarSms, boolean transmitida, boolean lida, long idUsuarioRemetente, long idPedido) {
		this(pk, nomeUsuarioRemetente, assunto, mensagem, hora, data, enviarEmail, enviarSms, transmitida, lida, idUsuarioRemetente);
		this.idPedido = idPedido;
	}
	
	public String getPk() {
		return pk;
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

	public String getAssunto() {
		return assunto;
	}

	public String getMensagem() {
		return mensagem;
	}

	public String getHora() {
		return hora;
	}

	public Date getData() {
		return data;
	}

	public boolean isEnviarEmail() {
		return enviarEmail;
	}

	public boolean isEnviarSms() {
		return enviarSms;
	}

	public boolean isTransmitida() {
		return transmitida;
	}

	public boolean isLida() {
		return lida;
	}

	public void setLida(boolean lida) {
		this.lida = lida;
	}
	
	public void setPk(String pk) {
		this.pk = pk;
	}

	public void setNomeUsuarioRemetente(String nomeUsuarioRemetente) {
		this.nomeUsuarioRemetente = nomeUsuarioRemetente;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public void setHora(String hora) {
		this.hora = hora;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setEnviarEmail(boolean enviarEmail) {
		this.enviarEmail = enviarEmail;
	}

	public void setEnviarSms(boolean enviarSms) {
		this.enviarSms = enviarSms;
	}

	public void setTransmitida(boolean transmitida) {
		this.transmitida = transmitida;
	}

	public List<ComboTO> getDestinatarios() {
		return destinatarios;
	}

	public void setDestinatarios(List<ComboTO> destinatarios) {
		this.destinatarios = destinatarios;
	}

	public long getIdPedido() {
		return idPedido;
	}

	public void setIdPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public int compareTo(MensagemTO mensagem) {
		// Compares the argument against this object, which reverses the usual order. If this data
		// is earlier, the result is positive and this sorts after, so a sort lists the newest
		// first. A null data on either side throws NullPointerException.
		int result = mensagem.getData().compareTo(data);
		// Only on equal dates does hora decide, again reversed. hora is compared as text, so an
		// entry with "9:00" sorts before one with "10:00" because '9' exceeds '1'. A null hora on
		// either side throws.
		if (result == 0){
			result = mensagem.getHora().compareTo(hora);
		}
		return result;
	}

}
