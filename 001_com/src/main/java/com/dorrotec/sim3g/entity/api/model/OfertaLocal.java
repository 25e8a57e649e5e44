/*
 * Links one Oferta to one Local as a record audited by Envers, with its own long key, codigoERP
 * and wsVersao. Setters only store references, so adding this record to the list held by Oferta is
 * left to the caller. getPK/setPK delegate to the named id accessors and share idOfertaLocal.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaLocal implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idOfertaLocal;

	private Local local;

	private Oferta oferta;
	private long wsVersao;

	public OfertaLocal() {
		
	}


	public long getIdOfertaLocal() {
		return this.idOfertaLocal;
	}


	public void setIdOfertaLocal(long idOfertaLocal) {
		this.idOfertaLocal = idOfertaLocal;
	}


	public Oferta getOferta() {
		return this.oferta;
	}


	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
	}


	public Local getLocal() {
		return this.local;
	}


	public void setLocal(Local local) {
		this.local = local;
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
	 * Delegates to getIdOfertaLocal, so a key written through either setter is read back by both
	 * getters.
	 */
	public long getPK() {
		return this.getIdOfertaLocal();
	}

	public void setPK(long pkValue) {
		this.setIdOfertaLocal(pkValue);
	}
}
