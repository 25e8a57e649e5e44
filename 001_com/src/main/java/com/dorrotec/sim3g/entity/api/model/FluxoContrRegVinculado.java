/*
 * Envers-audited link entity that pairs one FluxoControle with one FluxoControleRegistro, plus
 * codigoERP and wsVersao. It implements only IPrimaryKey, and getPK and setPK go through the id
 * accessors, so both names share one field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class FluxoContrRegVinculado implements IPrimaryKey {
	private static final long serialVersionUID = 1L;
	private long idFluxoContrRegVinculado;
	/**
	 * Both references are null on a new instance; nothing here requires them to be set or checks
	 * that the registro belongs to the same controle.
	 */
	private FluxoControle fluxoControle;
	private FluxoControleRegistro fluxoControleRegistro;
	private String codigoERP;
	private long wsVersao;

	public long getIdFluxoContrRegVinculado() {
		return this.idFluxoContrRegVinculado;
	}

	public void setIdFluxoContrRegVinculado(long value) {
		this.idFluxoContrRegVinculado = value;
	}		

	public FluxoControle getFluxoControle() {
		return this.fluxoControle;
	}

	public void setFluxoControle(FluxoControle value) {
		this.fluxoControle = value;
	}
	
	public FluxoControleRegistro getFluxoControleRegistro() {
		return this.fluxoControleRegistro;
	}

	public void setFluxoControleRegistro(FluxoControleRegistro value) {
		this.fluxoControleRegistro = value;
	}
	
	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String value){
		this.codigoERP = value;
	}
	
	public long getPK() {
		return this.getIdFluxoContrRegVinculado();
	}

	public void setPK(long pkValue) {
		this.setIdFluxoContrRegVinculado(pkValue);
	}
	
	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long value){
		this.wsVersao = value;
	}
}
