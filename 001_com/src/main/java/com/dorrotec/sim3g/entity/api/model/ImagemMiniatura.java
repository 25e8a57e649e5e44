/*
 * Keeps a thumbnail image as raw bytes next to its key, ERP code and version, audited by Hibernate
 * Envers. getPK and setPK read and write idImagemMiniatura itself.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IImagem;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ImagemMiniatura implements IPrimaryKey, IImagem {


	private long idImagemMiniatura;
	/**
	 * getImagem overrides the interface method and returns this same array, so edits through the
	 * returned reference change the stored image.
	 */
	private byte[] imagem;
	private String codigoERP;
	private long wsVersao;


	public long getIdImagemMiniatura() {
		return idImagemMiniatura;
	}

	public void setIdImagemMiniatura(long idImagemMiniatura) {
		this.idImagemMiniatura = idImagemMiniatura;
	}

	@Override
	public long getPK() {
		return idImagemMiniatura;
	}

	@Override
	public void setPK(long pkValue) {
		idImagemMiniatura = pkValue;
	}

	@Override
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
