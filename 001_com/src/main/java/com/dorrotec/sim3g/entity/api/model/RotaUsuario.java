/*
 * Links a Usuario to a Rota in an audited bean holding only references, an id, codigoERP and
 * wsVersao. getPK and setPK use the idRotaUsuario field directly instead of its accessors, so both
 * views share one value. The references may be null, as nothing here checks them.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class RotaUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idRotaUsuario;
	private Usuario usuario;
	private Rota rota;
	private String codigoERP;
	private long wsVersao;

	@Override
	public long getPK() {
		return idRotaUsuario;
	}

	@Override
	public void setPK(long pkValue) {
		idRotaUsuario = pkValue;
	}

	public long getIdRotaUsuario() {
		return idRotaUsuario;
	}

	public void setIdRotaUsuario(long idRotaUsuario) {
		this.idRotaUsuario = idRotaUsuario;
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public Rota getRota() {
		return rota;
	}

	public void setRota(Rota rota) {
		this.rota = rota;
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
