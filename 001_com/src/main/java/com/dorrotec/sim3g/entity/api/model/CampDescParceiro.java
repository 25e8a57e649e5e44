/*
 * Holds one audited record pairing a Parceiro with a CampanhaDesconto, plus an ERP code and a
 * version number. The primary key is idCampDescParceiro.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class CampDescParceiro implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idCampDescParceiro;
	private CampanhaDesconto campanhaDesconto;
	/**
	 * Both references are null on a new instance and are set separately, so a record can exist
	 * with only one of them filled.
	 */
	private Parceiro parceiro;
	private String codigoERP;
	private long wsVersao;

	public CampDescParceiro() {

	}

	/**
	 * Delegates to getIdCampDescParceiro, and setPK delegates to setIdCampDescParceiro, so both
	 * names reach the same field.
	 */
	@Override
	public long getPK() {
		return this.getIdCampDescParceiro();
	}

	@Override
	public void setPK(long pkValue) {
		this.setIdCampDescParceiro(pkValue);
	}

	public long getIdCampDescParceiro() {
		return idCampDescParceiro;
	}

	public void setIdCampDescParceiro(long idCampDescParceiro) {
		this.idCampDescParceiro = idCampDescParceiro;
	}

	public CampanhaDesconto getCampanhaDesconto() {
		return campanhaDesconto;
	}

	public void setCampanhaDesconto(CampanhaDesconto campanhaDesconto) {
		this.campanhaDesconto = campanhaDesconto;
	}

	public Parceiro getParceiro() {
		return parceiro;
	}

	public void setParceiro(Parceiro parceiro) {
		this.parceiro = parceiro;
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
