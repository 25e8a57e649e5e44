/*
 * Holds one PesqTemplateImg record as a plain bean: id, descricao, image bytes, codigoERP,
 * wsVersao and an idnAtivo flag. Each accessor only reads or writes its field, with no checks. The
 * Audited annotation makes Hibernate Envers keep a revision history of changes.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PesqTemplateImg implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
    private long idPesqTemplateImg;
    private String descricao;
    /**
     * The setter stores the caller's array reference and the getter hands it back, so a change
     * made through either reference shows up in the entity.
     */
    private byte[] imagem;
    private String codigoERP;
	private long wsVersao;
	/**
	 * Starts at 1 rather than the byte default of 0.
	 */
	private byte idnAtivo = (byte) 1;
	
	/**
	 * getPK and setPK route through the idPesqTemplateImg accessors, so both read and write one
	 * value.
	 */
	public long getPK() {
		return this.getIdPesqTemplateImg();
	}

	public void setPK(long pkValue) {
		this.setIdPesqTemplateImg(pkValue);
	}

	public long getIdPesqTemplateImg() {
		return idPesqTemplateImg;
	}

	public void setIdPesqTemplateImg(long idPesqTemplateImg) {
		this.idPesqTemplateImg = idPesqTemplateImg;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

}
