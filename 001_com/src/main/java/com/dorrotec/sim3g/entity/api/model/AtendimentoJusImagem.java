/*
 * Stores one image attached to an AtendimentoJustificativa, with a description, an order, the raw
 * image bytes and latitude, longitude and altitude, plus an ERP code and a web-service version. No
 * accessor copies anything: getPK/setPK forward to the id, and the other getters and setters read
 * and write fields directly. Envers keeps revisions of the entity, image bytes included.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class AtendimentoJusImagem implements IPrimaryKey, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idAtendimentoJusImagem;

	private String descricao;

	private AtendimentoJustificativa atendimentoJustificativa;

	/**
	 * Defaults to 0; nothing here keeps orders unique within one justification.
	 */
	private long ordem;

	/**
	 * The array itself is stored and returned, not a copy, so a caller that edits its contents
	 * edits the entity.
	 */
	private byte[] imagem;

	/**
	 * Coordinates are nullable BigDecimal values with no range check in this class.
	 */
	private BigDecimal latitude;

	private BigDecimal longitude;

	private BigDecimal altitude;

	private String codigoERP;

	private long wsVersao;

	public long getPK() {
		return getIdAtendimentoJusImagem();
	}

	public void setPK(long idAtendimentoJusImagem) {
		this.setIdAtendimentoJusImagem(idAtendimentoJusImagem);
	}

	public long getIdAtendimentoJusImagem() {
		return this.idAtendimentoJusImagem;
	}

	public void setIdAtendimentoJusImagem(long idAtendimentoJusImagem) {
		this.idAtendimentoJusImagem = idAtendimentoJusImagem;
	}

	@Override
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public AtendimentoJustificativa getAtendimentoJustificativa() {
		return this.atendimentoJustificativa;
	}

	public void setAtendimentoJustificativa(AtendimentoJustificativa atendimentoJustificativa) {
		this.atendimentoJustificativa = atendimentoJustificativa;
	}

	public long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}

	public byte[] getImagem() {
		return this.imagem;
	}

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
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
