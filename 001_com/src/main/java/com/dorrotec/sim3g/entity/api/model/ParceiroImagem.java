/*
 * Holds one audited image of a Parceiro as raw bytes, with a description and an ERP code.
 * getPK/setPK forward to the id accessors, and getDescricao fulfils IDescricao. Envers versions
 * each persisted change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParceiroImagem implements IPrimaryKey, IDescricao {

	/**
	 * Keep this value fixed so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id reads 0 until it is assigned.
	 */
	private long idParceiroImagem;

	private String descricao;

	private Parceiro parceiro;

	/**
	 * The image bytes are stored and returned as the same array, never copied, so a caller's edits
	 * reach this entity.
	 */
	private byte[] imagem;

	private String codigoERP;

	private long wsVersao;

	/**
	 * This delegates to getIdParceiroImagem. setPK(1) makes that getter return 1.
	 */
	public long getPK() {
		return getIdParceiroImagem();
	}

	public void setPK(long idParceiroImagem) {
		this.setIdParceiroImagem(idParceiroImagem);
	}

	public long getIdParceiroImagem() {
		return this.idParceiroImagem;
	}

	public void setIdParceiroImagem(long idParceiroImagem) {
		this.idParceiroImagem = idParceiroImagem;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Parceiro getParceiro() {
		return this.parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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
