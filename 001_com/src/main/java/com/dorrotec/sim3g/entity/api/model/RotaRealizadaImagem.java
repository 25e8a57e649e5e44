/*
 * Holds one image payload for a RotaRealizada together with its ordem, references and sync fields,
 * as a plain audited bean. getPK and setPK route through the id accessors, so an override of those
 * accessors would also change the primary-key view.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class RotaRealizadaImagem implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idRotaRealizadaImagem;
	/**
	 * The array is stored and returned by reference, not copied, so changing a returned array
	 * changes this entity's image.
	 */
	private byte[] imagem;
	private long ordem;
	private RotaRealizada rotaRealizada;
	private String codigoERP;
	private long wsVersao;
	
	@Override
    public long getPK() {
	    return getIdRotaRealizadaImagem();
    }

	@Override
    public void setPK(long pkValue) {
		setIdRotaRealizadaImagem(pkValue);
    }
	
	public long getIdRotaRealizadaImagem() {
		return idRotaRealizadaImagem;
	}

	public void setIdRotaRealizadaImagem(long idRotaRealizadaImagem) {
		this.idRotaRealizadaImagem = idRotaRealizadaImagem;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public RotaRealizada getRotaRealizada() {
		return rotaRealizada;
	}

	public void setRotaRealizada(RotaRealizada rotaRealizada) {
		this.rotaRealizada = rotaRealizada;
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
