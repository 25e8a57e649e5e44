/*
 * Links one Oferta to a Local held in the field localFilial, as a record audited by Envers with
 * its own key, codigoERP and wsVersao. Its shape matches OfertaLocal, and only the field name
 * differs for the Local. Setters store references without updating the lists on Oferta, and
 * getPK/setPK reuse the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaLocalFilial implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idOfertaLocalFilial;

	/**
	 * Typed Local, the same type OfertaLocal uses, so the field name alone marks which role it
	 * fills.
	 */
	private Local localFilial;

	private Oferta oferta;
	private long wsVersao;

	public OfertaLocalFilial() {
		
	}


	public long getIdOfertaLocalFilial() {
		return this.idOfertaLocalFilial;
	}


	public void setIdOfertaLocalFilial(long idOfertaLocalFilial) {
		this.idOfertaLocalFilial = idOfertaLocalFilial;
	}


	public Oferta getOferta() {
		return this.oferta;
	}


	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
	}


	public Local getLocalFilial() {
		return this.localFilial;
	}


	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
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


	public long getPK() {
		return this.getIdOfertaLocalFilial();
	}

	public void setPK(long pkValue) {
		this.setIdOfertaLocalFilial(pkValue);
	}
}
