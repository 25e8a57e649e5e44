/*
 * Links one Oferta to one Parceiro as a record audited by Envers, with its own long key, codigoERP
 * and wsVersao. Each setter stores its argument as given, null included, and does not register the
 * record in the lists on Oferta. getPK/setPK delegate to the named id accessors, so both paths
 * share idOfertaParceiro.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaParceiro implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idOfertaParceiro;

	private Oferta oferta;

	private Parceiro parceiro;
	private long wsVersao;

	public OfertaParceiro() {
		
	}


	public long getIdOfertaParceiro() {
		return this.idOfertaParceiro;
	}


	public void setIdOfertaParceiro(long idOfertaParceiro) {
		this.idOfertaParceiro = idOfertaParceiro;
	}


	public Oferta getOferta() {
		return this.oferta;
	}


	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
	}


	public Parceiro getParceiro() {
		return this.parceiro;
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


	/**
	 * Delegates to getIdOfertaParceiro; the key is 0 until one of the setters assigns it.
	 */
	public long getPK() {
		return this.getIdOfertaParceiro();
	}

	public void setPK(long pkValue) {
		this.setIdOfertaParceiro(pkValue);
	}
}
