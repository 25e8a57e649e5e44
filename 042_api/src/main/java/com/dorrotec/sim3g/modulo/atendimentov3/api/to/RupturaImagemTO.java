/*
 * Carries one image of a rupture type within an attendance and converts it to an
 * AtendimentoRupturaImg entity. It implements the IImagem contract but keeps only the image bytes.
 * The description, latitude, longitude and altitude getters return null, and their setters discard
 * the value passed in.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.sim3g.entity.api.model.AtendimentoTipoRuptura;
import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

public class RupturaImagemTO implements IImagem {

	/**
	 * Key of the rupture type this image belongs to; toEntity places it in a stub entity.
	 */
	private Long idAtenTipoRuptura;
	private byte[] imagem;
	private Long id;

	public Long getIdAtenTipoRuptura() {
		return idAtenTipoRuptura;
	}

	public void setIdAtenTipoRuptura(Long idAtenTipoRuptura) {
		this.idAtenTipoRuptura = idAtenTipoRuptura;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public String getDescricao() {
		return null;
	}

	@Override
	public void setDescricao(String descricao) {

	}

	@Override
	public byte[] getImagem() {
		return imagem;
	}

	@Override
	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	@Override
	public BigDecimal getLatitude() {
		return null;
	}

	@Override
	public void setLatitude(BigDecimal latitude) {

	}

	@Override
	public BigDecimal getLongitude() {
		return null;
	}

	@Override
	public void setLongitude(BigDecimal longitude) {

	}

	@Override
	public BigDecimal getAltitude() {
		return null;
	}

	@Override
	public void setAltitude(BigDecimal altitude) {

	}

	public AtendimentoRupturaImg toEntity() {
		AtendimentoRupturaImg atendimentoRupturaImg = new AtendimentoRupturaImg();
		// A null id is stored as key 0 instead of being passed on as null.
		atendimentoRupturaImg.setPK(this.id != null ? this.id : 0);
		atendimentoRupturaImg.setImagem(this.getImagem());
		AtendimentoTipoRuptura atendimentoTipoRuptura = new AtendimentoTipoRuptura();
		// The image is linked to its rupture type through a new entity that holds only that type's
		// key.
		atendimentoTipoRuptura.setPK(this.idAtenTipoRuptura);
		atendimentoRupturaImg.setAtendimentoTipoRuptura(atendimentoTipoRuptura);
		return atendimentoRupturaImg;
	}
}
