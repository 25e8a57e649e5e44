/*
 * Carries one image of an identified occurrence as a serializable value object: a key, a
 * description, the raw image bytes, a size, a latitude/longitude/altitude position and the
 * occurrence id as text, all read and written through plain accessors, with clone() for a
 * field-by-field copy.
 */
package com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Imagem de uma ocorrência identificada do projeto agrícola.
 */
public class ImagemTO implements Serializable, Cloneable {

	/**
	 * Fixed version id, so serialized instances stay readable only while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String chave;
	private String descricao;
	private byte[] imagem;
	private BigDecimal tamanho;
	private BigDecimal latitude;
	private BigDecimal longitude;
	private BigDecimal altitude;
	private String idOcorrenciaIdentificada;

	/**
	 * Shallow copy: the image bytes and coordinates stay shared with the original.
	 */
	@Override
	public ImagemTO clone() {
		try {
			return (ImagemTO) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen while the class implements Cloneable; wrapping it unchecked lets
			// clone() declare no exception.
			throw new RuntimeException(e);
		}
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Returns the held array itself, so writing into it also changes this object and any clone
	 * made from it.
	 */
	public byte[] getImagem() {
		return imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public BigDecimal getTamanho() {
		return tamanho;
	}

	public void setTamanho(BigDecimal tamanho) {
		this.tamanho = tamanho;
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

	public String getIdOcorrenciaIdentificada() {
		return idOcorrenciaIdentificada;
	}

	public void setIdOcorrenciaIdentificada(String idOcorrenciaIdentificada) {
		this.idOcorrenciaIdentificada = idOcorrenciaIdentificada;
	}

}
