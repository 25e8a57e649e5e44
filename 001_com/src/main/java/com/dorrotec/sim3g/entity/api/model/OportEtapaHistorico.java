/*
 * Holds one entry pairing an Oportunidade with an etapaOrigem and an etapaDestino, plus a Date, a
 * time string and a tempoEtapa count, as a plain bean audited by Hibernate Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class OportEtapaHistorico implements IPrimaryKey {

	private static final long serialVersionUID = 1L;
	
	private long              idOportEtapaHistorico;

	private Oportunidade      oportunidade;
	
	private Date              data;
	/**
	 * The time is a free String kept beside a separate Date; no format is enforced, so callers
	 * must agree on one.
	 */
	private String            hora;
	
	private Etapa             etapaOrigem;
	private Etapa             etapaDestino;
	/**
	 * Primitive long, so it reads 0 until set; its unit is fixed by whoever fills it, not here.
	 */
	private long              tempoEtapa;
	
	private String codigoERP;
	
	private long wsVersao;
	
	public long getIdOportEtapaHistorico() {
		return idOportEtapaHistorico;
	}
	public void setIdOportEtapaHistorico(long idOportEtapaHistorico) {
		this.idOportEtapaHistorico = idOportEtapaHistorico;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
	public String getHora() {
		return hora;
	}
	public void setHora(String hora) {
		this.hora = hora;
	}
	public Oportunidade getOportunidade() {
		return oportunidade;
	}
	public void setOportunidade(Oportunidade oportunidade) {
		this.oportunidade = oportunidade;
	}
	public Etapa getEtapaOrigem() {
		return etapaOrigem;
	}
	public void setEtapaOrigem(Etapa etapaOrigem) {
		this.etapaOrigem = etapaOrigem;
	}

	public Etapa getEtapaDestino() {
		return etapaDestino;
	}
	public void setEtapaDestino(Etapa etapaDestino) {
		this.etapaDestino = etapaDestino;
	}
	public long getTempoEtapa() {
		return tempoEtapa;
	}
	public void setTempoEtapa(long tempoEtapa) {
		this.tempoEtapa = tempoEtapa;
	}
	/**
	 * Reads idOportEtapaHistorico directly, and setPK writes it directly, instead of going through
	 * the id accessors as the other entities do; the value is the same.
	 */
	public long getPK() {
		return this.idOportEtapaHistorico;
	}
	public void setPK(long pkValue) {
		this.idOportEtapaHistorico = pkValue;		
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
