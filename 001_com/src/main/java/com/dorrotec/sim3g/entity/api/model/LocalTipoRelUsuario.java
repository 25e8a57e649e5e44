/*
 * Holds one audited record that links a Local, a Usuario and a TipoVinculoCliente, together with
 * an ERP code and a version number. Accessors read and write fields directly, with no checks on
 * null or on how the three references relate.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * The persistent class for the localtiporelusuario database table.
 * 
 */
@Audited
public class LocalTipoRelUsuario implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private String codigoERP;

	/**
	 * 0 on a new instance until setIdLocalTipoRelUsuario or setPK assigns it.
	 */
	private long idLocalTipoRelUsuario;

	private Local local;

	private TipoVinculoCliente tipoVinculoCliente;
	
	private Usuario usuario;

	/**
	 * Primitive long, 0 until set.
	 */
	private long wsVersao;

	public long getIdLocalTipoRelUsuario() {
		return this.idLocalTipoRelUsuario;
	}

	public void setIdLocalTipoRelUsuario(long idLocalTipoRelUsuario) {
		this.idLocalTipoRelUsuario = idLocalTipoRelUsuario;
	}

	public TipoVinculoCliente getTipoVinculoCliente() {
		return this.tipoVinculoCliente;
	}

	public void setTipoVinculoCliente(TipoVinculoCliente tipoVinculoCliente) {
		this.tipoVinculoCliente = tipoVinculoCliente;
	}

	public Local getLocal() {
		return this.local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public String getCodigoERP() {
		return this.codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

	public long getPK() {
		// Reads through getIdLocalTipoRelUsuario, and setPK writes through its setter, so there is
		// a single key value.
		return this.getIdLocalTipoRelUsuario();
	}

	public void setPK(long pkValue) {
		this.setIdLocalTipoRelUsuario(pkValue);
	}

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

}
