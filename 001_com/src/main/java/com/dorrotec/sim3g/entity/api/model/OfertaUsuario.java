/*
 * Links one Oferta to one Usuario as a record audited by Envers, with its own long key, codigoERP
 * and wsVersao. Setters keep whatever reference they are given, null included, and do not add this
 * record to the lists on Oferta. getPK/setPK delegate to the named id accessors and share
 * idOfertaUsuario.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OfertaUsuario implements IPrimaryKey{
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	private long idOfertaUsuario;

	private Oferta oferta;

	private Usuario usuario;
	private long wsVersao;

	public OfertaUsuario() {
		
	}


	public long getIdOfertaUsuario() {
		return this.idOfertaUsuario;
	}


	public void setIdOfertaUsuario(long idOfertaUsuario) {
		this.idOfertaUsuario = idOfertaUsuario;
	}


	public Oferta getOferta() {
		return this.oferta;
	}


	public void setOferta(Oferta oferta) {
		this.oferta = oferta;
	}


	public Usuario getUsuario() {
		return this.usuario;
	}


	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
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
	 * Delegates to getIdOfertaUsuario; the key starts at 0 because the field is a primitive long.
	 */
	public long getPK() {
		return this.getIdOfertaUsuario();
	}

	public void setPK(long pkValue) {
		this.setIdOfertaUsuario(pkValue);
	}


}
