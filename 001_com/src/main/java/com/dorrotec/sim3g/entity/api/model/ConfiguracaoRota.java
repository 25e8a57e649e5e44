/*
 * Stores routing options for one Rota as an Envers-audited record: three byte flags, a distance, a
 * target screen name, an ERP code and a version. The getPK and setPK pair at the end route through
 * getIdConfiguracaoRota and setIdConfiguracaoRota, so both views share one id field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ConfiguracaoRota implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idConfiguracaoRota;
	private Rota rota;
	/**
	 * These flags have no initializer, so they start at 0 like any unset Java byte field.
	 */
	private byte idnConsiderarPontoSede;
	private byte idnConsiderarArea;
	private byte idnConsiderarSubArea;
	/**
	 * A whole number with no unit or range enforced here, so negative values are stored as given.
	 */
	private long distancia;
	private String direcionarParaTela;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdConfiguracaoRota() {
		return idConfiguracaoRota;
	}
	public void setIdConfiguracaoRota(long idConfiguracaoRota) {
		this.idConfiguracaoRota = idConfiguracaoRota;
	}
	public Rota getRota() {
		return rota;
	}
	public void setRota(Rota rota) {
		this.rota = rota;
	}
	public byte getIdnConsiderarPontoSede() {
		return idnConsiderarPontoSede;
	}
	public void setIdnConsiderarPontoSede(byte idnConsiderarPontoSede) {
		this.idnConsiderarPontoSede = idnConsiderarPontoSede;
	}
	public byte getIdnConsiderarArea() {
		return idnConsiderarArea;
	}
	public void setIdnConsiderarArea(byte idnConsiderarArea) {
		this.idnConsiderarArea = idnConsiderarArea;
	}
	
	public byte getIdnConsiderarSubArea() {
		return idnConsiderarSubArea;
	}
	
	public void setIdnConsiderarSubArea(byte idnConsiderarSubArea) {
		this.idnConsiderarSubArea = idnConsiderarSubArea;
	}
	
	public long getDistancia() {
		return distancia;
	}
	public void setDistancia(long distancia) {
		this.distancia = distancia;
	}
	public String getDirecionarParaTela() {
		return direcionarParaTela;
	}
	public void setDirecionarParaTela(String direcionarParaTela) {
		this.direcionarParaTela = direcionarParaTela;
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
	
	/**
	 * Returns the same value as getIdConfiguracaoRota by calling it, so a subclass that overrides
	 * that getter also changes the key seen here.
	 */
	public long getPK() {
		return this.getIdConfiguracaoRota();
	}
	
	public void setPK(long pkValue) {
		this.setIdConfiguracaoRota(pkValue);
	}
}
