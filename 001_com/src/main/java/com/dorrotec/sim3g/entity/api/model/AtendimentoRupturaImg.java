/*
 * Stores an image as raw bytes, tied to an AtendimentoRuptura and an AtendimentoTipoRuptura, with
 * codigoERP and wsVersao alongside; Envers audits changes through @Audited. getPK and setPK go
 * through the named id getter and setter rather than the field, so a subclass that overrides those
 * accessors also changes what IPrimaryKey callers see.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoRupturaImg implements IPrimaryKey{

	private static final long serialVersionUID = 1L;	
	private long idAtendimentoRupturaImg;

	private AtendimentoRuptura atendimentoRuptura;

	private AtendimentoTipoRuptura atendimentoTipoRuptura;
	
	/**
	 * getImagem and setImagem hand over this same array reference without copying, so writing into
	 * the returned array, or into one already passed in, changes the entity's bytes directly.
	 */
	private byte[] imagem;
	
	private String codigoERP;
	
	private long wsVersao;
	
	public long getPK() {
		return getIdAtendimentoRupturaImg();
	}

	public void setPK(long pkValue) {
		setIdAtendimentoRupturaImg(pkValue);
	}	
	
	public AtendimentoRupturaImg() {
		super();
	}

	public long getIdAtendimentoRupturaImg() {
		return idAtendimentoRupturaImg;
	}

	public void setIdAtendimentoRupturaImg(long idAtendimentoRupturaImg) {
		this.idAtendimentoRupturaImg = idAtendimentoRupturaImg;
	}

	public AtendimentoRuptura getAtendimentoRuptura() {
		return atendimentoRuptura;
	}

	public void setAtendimentoRuptura(AtendimentoRuptura atendimentoRuptura) {
		this.atendimentoRuptura = atendimentoRuptura;
	}

	public AtendimentoTipoRuptura getAtendimentoTipoRuptura() {
		return atendimentoTipoRuptura;
	}

	public void setAtendimentoTipoRuptura(
			AtendimentoTipoRuptura atendimentoTipoRuptura) {
		this.atendimentoTipoRuptura = atendimentoTipoRuptura;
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
	
	
}
