/*
 * Holds one user-region link as a numeric key plus the user and region ids kept as strings; getId
 * wraps the key in an Identity, and the getters return the raw values.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioregiao.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class UsuarioRegiaoEntity implements IEntity<UsuarioRegiaoEntity>{

	long pk;
	String idUsuario;
	String idRegiao;
	
	public UsuarioRegiaoEntity(long pk, String idUsuario, String idRegiao) {
		this.pk = pk;
		this.idUsuario = idUsuario;
		this.idRegiao = idRegiao;
	}

	@Override
	public Identity<UsuarioRegiaoEntity> getId() {
		// A new Identity is built from pk on each call.
		return new Identity<UsuarioRegiaoEntity>(this.pk);
	}
	
	public long getPk() {
		return pk;
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public String getIdRegiao() {
		return idRegiao;
	}
	
}
