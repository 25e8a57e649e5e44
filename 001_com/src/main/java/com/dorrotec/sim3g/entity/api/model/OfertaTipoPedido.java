/*
 * Links one Oferta to one TipoPedido as a record audited by Envers, with its own long key,
 * codigoERP and wsVersao. Setters store references without checks and leave the lists on Oferta
 * untouched, so the caller keeps both sides consistent. getPK/setPK route through the named id
 * accessors, so either pair reads and writes idOfertaTipoPedido.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaTipoPedido implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idOfertaTipoPedido;

	private Oferta oferta;
	
	private TipoPedido tipoPedido;
	private long wsVersao;

	public OfertaTipoPedido() {
		
	}


	public long getIdOfertaTipoPedido() {
		return this.idOfertaTipoPedido;
	}


	public void setIdOfertaTipoPedido(long idOfertaTipoPedido) {
		this.idOfertaTipoPedido = idOfertaTipoPedido;
	}


	public Oferta getOferta() {
		return this.oferta;
	}


	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
	}


	public TipoPedido getTipoPedido() {
		return tipoPedido;
	}


	public void setTipoPedido(TipoPedido tipoPedido) {
		this.tipoPedido = tipoPedido;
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
	 * Delegates to getIdOfertaTipoPedido rather than the field, so an override of the named getter
	 * also changes the key.
	 */
	public long getPK() {
		return this.getIdOfertaTipoPedido();
	}

	public void setPK(long pkValue) {
		this.setIdOfertaTipoPedido(pkValue);
	}
}
