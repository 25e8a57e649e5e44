/*
 * Holds one audited value of a Parametro for a given Usuario, stored as text. getPK/setPK forward
 * to the id accessors, and Envers records each change.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class ParametroUsuario implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	/**
	 * The primitive id reads 0 until it is assigned.
	 */
	private long idParametroUsuario;

	private Parametro parametro;

	private Usuario usuario;

	/**
	 * The value is kept as a String whatever the parameter's kind. Any conversion happens outside
	 * this class.
	 */
	private String valor;

	private long wsVersao;

	/**
	 * The call delegates to getIdParametroUsuario. setPK(2) makes that getter return 2.
	 */
	public long getPK() {
		return getIdParametroUsuario();
	}

	public void setPK(long idParametroUsuario) {
		this.setIdParametroUsuario(idParametroUsuario);
	}

	public long getIdParametroUsuario() {
		return this.idParametroUsuario;
	}

	public void setIdParametroUsuario(long idParametroUsuario) {
		this.idParametroUsuario = idParametroUsuario;
	}

	public Parametro getParametro() {
		return this.parametro;
	}

	public void setParametro(Parametro parametro) {
		this.parametro = parametro;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public long getWsVersao() {
		return this.wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
