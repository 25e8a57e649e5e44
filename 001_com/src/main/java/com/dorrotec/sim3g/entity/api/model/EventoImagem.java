/*
 * Stores one audited image belonging to an Evento, with a description, an ordem number, the image
 * bytes and an ERP code, all through plain accessors. getPK and setPK route to idEventoImagem.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class EventoImagem implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idEventoImagem;

	private String descricao;

	/**
	 * A long with no uniqueness or range check here; it defaults to 0, so entries left unset all
	 * share that value.
	 */
	private long ordem;

	private Evento evento;

	/**
	 * The array reference is kept and returned as given, not copied.
	 */
	private byte[] imagem;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until an id is assigned.
	 */
	public long getPK() {
		return getIdEventoImagem();
	}

	public void setPK(long idEventoImagem) {
		this.setIdEventoImagem(idEventoImagem);
	}

	public long getIdEventoImagem() {
		return this.idEventoImagem;
	}

	public void setIdEventoImagem(long idEventoImagem) {
		this.idEventoImagem = idEventoImagem;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public Evento getEvento() {
		return this.evento;
	}

	public void setEvento(Evento evento) {
		this.evento = evento;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
