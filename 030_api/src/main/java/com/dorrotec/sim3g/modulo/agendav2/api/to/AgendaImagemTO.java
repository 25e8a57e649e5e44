/*
 * Holds one picture attached to an appointment, its description and its ordem position, in both
 * raw byte and Base64 text form. The two forms are separate fields that this class never converts
 * between.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.to;

import java.io.ByteArrayInputStream;

public class AgendaImagemTO {

	private String chave;

	private long idAgendaImagem;

	private String descricao;

	private byte[] imagem;

	private long idAgendamento;

	/**
	 * Position of the picture as a plain long; no order is enforced here.
	 */
	private long ordem;

	private String imagemBase64;

	public AgendaImagemTO() {
	}

	/**
	 * imagemBase64 is not a constructor argument and stays null until its setter is called.
	 */
	public AgendaImagemTO(String chave, long idAgendaImagem, String descricao, byte[] imagem, long idAgendamento,
			long ordem) {
		this.chave = chave;
		this.idAgendaImagem = idAgendaImagem;
		this.descricao = descricao;
		this.imagem = imagem;
		this.idAgendamento = idAgendamento;
		this.ordem = ordem;
	}

	public String getChave() {
		return this.chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public long getIdAgendaImagem() {
		return this.idAgendaImagem;
	}

	public void setIdAgendaImagem(long idAgendaImagem) {
		this.idAgendaImagem = idAgendaImagem;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	/**
	 * Wraps the stored array in a new stream on each call without copying it; a null imagem makes
	 * the ByteArrayInputStream constructor throw NullPointerException.
	 */
	public ByteArrayInputStream getImagemInputStream() {
		return new ByteArrayInputStream(this.imagem);
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public long getIdAgendamento() {
		return this.idAgendamento;
	}

	public void setIdAgendamento(long idAgendamento) {
		this.idAgendamento = idAgendamento;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	/**
	 * @return the imagemBase64
	 */
	public String getImagemBase64() {
		return this.imagemBase64;
	}

	/**
	 * @param imagemBase64
	 *            the imagemBase64 to set
	 */
	public void setImagemBase64(String imagemBase64) {
		this.imagemBase64 = imagemBase64;
	}

}
