/*
 * Carries a user type's key, description and sigla for the logic layer. The factory in the same
 * package fills the protected fields, and toTipoUsuario copies the values back onto a persistence
 * record for the repository.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class TipoUsuarioEntity implements IEntity<UsuarioEntity> {

	protected long pk;
	protected String descricao;
	protected String sglTipoUsuario;

	@Override
	public Identity<UsuarioEntity> getId() {
		return new Identity<UsuarioEntity>(pk);
	}

	public String getDescricao() {
		return descricao;
	}
	
	public String getSglTipoUsuario() {
		return sglTipoUsuario;
	}
	
	/**
	 * Writes only sigla and description; the target keeps whatever key it already has, such as the
	 * one the repository loaded by pk.
	 */
	public void toTipoUsuario(TipoUsuario tipoUsuario){
		tipoUsuario.setSglTipoUsuario(sglTipoUsuario);
		tipoUsuario.setDescricao(descricao);
	}

}
