/*
 * Links one Oferta to one GrupoParceiro as an association record audited by Envers, with its own
 * long key, a codigoERP and a wsVersao. setOferta only stores the reference and never touches the
 * raw lists on Oferta, so callers must keep both sides in step. The key is shared by getPK/setPK
 * and the named id accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaGrupoParceiro implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private GrupoParceiro grupoParceiro;
	
	private long idOfertaGrupoParceiro;

	private Oferta oferta;
	private long wsVersao;

	public OfertaGrupoParceiro() {
		
	}


	public long getIdOfertaGrupoParceiro() {
		return this.idOfertaGrupoParceiro;
	}


	public void setIdOfertaGrupoParceiro(long idOfertaGrupoParceiro) {
		this.idOfertaGrupoParceiro = idOfertaGrupoParceiro;
	}


	public Oferta getOferta() {
		return this.oferta;
	}


	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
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


	public GrupoParceiro getGrupoParceiro() {
		return grupoParceiro;
	}


	public void setGrupoParceiro(GrupoParceiro grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}


	/**
	 * Goes through the named id accessors, so getPK and getIdOfertaGrupoParceiro read the same
	 * field.
	 */
	public long getPK() {
		return this.getIdOfertaGrupoParceiro();
	}

	public void setPK(long pkValue) {
		this.setIdOfertaGrupoParceiro(pkValue);
	}
}
