/*
 * Holds an image as raw bytes linked to both a ProjetoAgricola and a ProjetoAgricolaArea, and is
 * marked @Audited so Envers records its revisions. It implements only IPrimaryKey, with getPK and
 * setPK forwarding to idProjetoAgrAreaImg, and unlike the other area-linked classes here it has no
 * getKey and no getClone.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ProjetoAgrAreaImg implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private String codigoERP;
	private long idProjetoAgrAreaImg;
	/**
	 * The array is kept and returned by reference with no copy, so edits a caller makes to its
	 * contents reach this object.
	 */
	private byte[] imagem;
	private ProjetoAgricola projetoAgricola;
	private ProjetoAgricolaArea projetoAgricolaArea;
	private long wsVersao;

	public long getIdProjetoAgrAreaImg() {
		return idProjetoAgrAreaImg;
	}

	public void setIdProjetoAgrAreaImg(final long idProjetoAgrAreaImg) {
		this.idProjetoAgrAreaImg = idProjetoAgrAreaImg;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(final ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(final byte[] imagem) {
		this.imagem = imagem;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(final String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(final long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public ProjetoAgricola getProjetoAgricola() {
		return projetoAgricola;
	}

	public void setProjetoAgricola(final ProjetoAgricola projetoAgricola) {
		this.projetoAgricola = projetoAgricola;
	}

	public long getPK() {
		return getIdProjetoAgrAreaImg();
	}

	public void setPK(final long pkValue) {
		setIdProjetoAgrAreaImg(pkValue);
	}
}
