/*
 * Stores one audited image with its bytes, a miniatura, an optional PontoGps link, its own
 * latitude, longitude and altitude values, and an ERP code. Accessors pass values through, and
 * getPK/setPK use idImagem.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class Imagem implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idImagem;

	private byte[] imagem;

	private byte[] miniatura;

	/**
	 * The coordinates below are separate fields and are not read from this PontoGps, so they can
	 * differ from it when only one side is updated.
	 */
	private PontoGps pontoGps;

	/**
	 * BigDecimal keeps the exact decimal digits given, and no range check limits latitude or
	 * longitude here.
	 */
	private BigDecimal latitude;

	private BigDecimal longitude;

	private BigDecimal altitude;

	private String codigoERP;

	private long wsVersao;

	/**
	 * Returns 0 until set.
	 */
	public long getPK() {
		return getIdImagem();
	}

	public void setPK(long idImagem) {
		this.setIdImagem(idImagem);
	}

	public long getIdImagem() {
		return this.idImagem;
	}

	public void setIdImagem(long idImagem) {
		this.idImagem = idImagem;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public byte[] getMiniatura() {
		return this.miniatura;
	}

	public void setMiniatura(byte[] miniatura) {
		this.miniatura = miniatura;
	}

	public PontoGps getPontoGps() {
		return this.pontoGps;
	}

	public void setPontoGps(PontoGps pontoGps) {
		this.pontoGps = pontoGps;
	}

	public BigDecimal getLatitude() {
		return this.latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return this.longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
		return this.altitude;
	}

	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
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
