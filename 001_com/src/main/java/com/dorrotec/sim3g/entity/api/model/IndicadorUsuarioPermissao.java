/*
 * Links one Indicador to one Usuario as an audited record with its own id, through plain
 * accessors. Nothing here checks for duplicate pairs.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class IndicadorUsuarioPermissao implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idIndicadorUsuarioPermissao;

	private Indicador indicador;

	private Usuario usuario;

	/**
	 * Delegates to getIdIndicadorUsuarioPermissao, so generic key code and the named id share one
	 * field; returns 0 until set.
	 */
	public long getPK() {
		return getIdIndicadorUsuarioPermissao();
	}

	public void setPK(long idIndicadorUsuarioPermissao) {
		this.setIdIndicadorUsuarioPermissao(idIndicadorUsuarioPermissao);
	}

	public long getIdIndicadorUsuarioPermissao() {
		return this.idIndicadorUsuarioPermissao;
	}

	public void setIdIndicadorUsuarioPermissao(long idIndicadorUsuarioPermissao) {
		this.idIndicadorUsuarioPermissao = idIndicadorUsuarioPermissao;
	}

	public Indicador getIndicador() {
		return this.indicador;
	}

	public void setIndicador(Indicador indicador) {
		this.indicador = indicador;
	}

	public Usuario getUsuario() {
		return this.usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
}
