/*
 * Stores one filter value for a Usuario as an audited bean, identified by the tela and campo
 * Strings. Unlike most sibling entities, it has no codigoERP or wsVersao field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsParametroFiltro implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idWsParametroFiltro;

	private String tela;

	private String campo;

	/**
	 * The value is kept as text whatever the real type of the field, so readers must convert it.
	 * It is null when never set.
	 */
	private String valor;

	private Usuario usuario;

	/**
	 * Shares its field with getIdWsParametroFiltro, and an unset key reads as 0.
	 */
	public long getPK() {
		return getIdWsParametroFiltro();
	}

	public void setPK(long idWsParametroFiltro) {
		this.setIdWsParametroFiltro(idWsParametroFiltro);
	}

	public long getIdWsParametroFiltro() {
		return this.idWsParametroFiltro;
	}

	public void setIdWsParametroFiltro(long idWsParametroFiltro) {
		this.idWsParametroFiltro = idWsParametroFiltro;
	}

	public String getTela() {
		return this.tela;
	}

	public void setTela(String tela) {
		this.tela = tela;
	}

	public String getCampo() {
		return this.campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
}
