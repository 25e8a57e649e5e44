/*
 * Holds one record of a situation inside a control flow. It keeps the start and end dates with a
 * note for each, the FluxoControle it belongs to, the FluxoEtapaSituacao it records, an ERP code
 * and wsVersao, and Envers keeps revision history of every field because the class is @Audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class FluxoControleRegistro implements IPrimaryKey {

	/**
	 * SerialVersion
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Primary key. getPK and setPK read and write this same field through its accessors, so the
	 * two pairs always agree.
	 */
	private long idFluxoControleRegistro;
	/**
	 * Start and end are stored as mutable java.util.Date references exactly as passed. A caller
	 * that changes the Date object afterwards also changes this record, and either date may be
	 * null.
	 */
	private Date dataInicioSituacao;
	private Date dataFimSituacao;
	private String observacaoInicio;
	private String observacaoFim;
	/**
	 * These are references to the owning control flow and to the stage situation being recorded.
	 * Nothing here keeps them in step with FluxoEtapaSituacao's own fluxoControleRegistroList.
	 */
	private FluxoControle fluxoControle;
	private FluxoEtapaSituacao fluxoEtapaSituacao;
	private String codigoERP;
	private long wsVersao;

	public long getIdFluxoControleRegistro() {
		return idFluxoControleRegistro;
	}

	public void setIdFluxoControleRegistro(long idFluxoControleRegistro) {
		this.idFluxoControleRegistro = idFluxoControleRegistro;
	}

	public Date getDataInicioSituacao() {
		return dataInicioSituacao;
	}

	public void setDataInicioSituacao(Date dataInicioSituacao) {
		this.dataInicioSituacao = dataInicioSituacao;
	}

	public Date getDataFimSituacao() {
		return dataFimSituacao;
	}

	public void setDataFimSituacao(Date dataFimSituacao) {
		this.dataFimSituacao = dataFimSituacao;
	}

	public String getObservacaoInicio() {
		return observacaoInicio;
	}

	public void setObservacaoInicio(String observacaoInicio) {
		this.observacaoInicio = observacaoInicio;
	}

	public String getObservacaoFim() {
		return observacaoFim;
	}

	public void setObservacaoFim(String observacaoFim) {
		this.observacaoFim = observacaoFim;
	}

	public FluxoControle getFluxoControle() {
		return fluxoControle;
	}

	public void setFluxoControle(FluxoControle fluxoControle) {
		this.fluxoControle = fluxoControle;
	}

	public FluxoEtapaSituacao getFluxoEtapaSituacao() {
		return fluxoEtapaSituacao;
	}

	public void setFluxoEtapaSituacao(FluxoEtapaSituacao fluxoEtapaSituacao) {
		this.fluxoEtapaSituacao = fluxoEtapaSituacao;
	}

	public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	/**
	 * Satisfies IPrimaryKey by calling the id getter rather than the field. A subclass that
	 * overrides getIdFluxoControleRegistro therefore changes the key reported here as well.
	 */
	public long getPK() {
		return this.getIdFluxoControleRegistro();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoControleRegistro(pkValue);
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
