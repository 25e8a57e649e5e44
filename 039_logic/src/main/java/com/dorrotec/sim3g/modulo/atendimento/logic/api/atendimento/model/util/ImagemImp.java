package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.util;

import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

/**
 * Imagem avulsa (bytes, descricao e posicao GPS) entregue as telas de atendimento.
 */
public class ImagemImp implements IImagem {

	private static final long serialVersionUID = 1L;

	private byte[] imagem;
	private String descricao;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private BigDecimal altitude;

	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
		return altitude;
	}

	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}
}
