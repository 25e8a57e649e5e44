/*
 * Holds one free-text observation attached to a PlanejamentoItemMetrica, with an external code and
 * a version number. It is audited by Envers, and its primary key is idPlanejamentoItemObs, read
 * and written through getPK and setPK.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class PlanejamentoItemObs implements IPrimaryKey{
	
	private static final long serialVersionUID = 1L;

	@Override
	public long getPK() {
		return this.getIdPlanejamentoItemObs();
	}

	@Override
	public void setPK(long pk) {
		this.setIdPlanejamentoItemObs(pk);
	}
	
	private long idPlanejamentoItemObs;
	private String observacao;
	/**
	 * Owning metric value, null until set; no reverse link to it is kept here.
	 */
	private PlanejamentoItemMetrica planejamentoItemMetrica;
	private String codigoERP;
	private long wsVersao;
	
	public long getIdPlanejamentoItemObs() {
		return idPlanejamentoItemObs;
	}
	public void setIdPlanejamentoItemObs(long idPlanejamentoObs) {
		this.idPlanejamentoItemObs = idPlanejamentoObs;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public PlanejamentoItemMetrica getPlanejamentoItemMetrica() {
		return planejamentoItemMetrica;
	}
	/**
	 * Whatever the parameter is called, it becomes the owning metric value.
	 */
	public void setPlanejamentoItemMetrica(PlanejamentoItemMetrica planejamentoValorMetrica) {
		this.planejamentoItemMetrica = planejamentoValorMetrica;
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
