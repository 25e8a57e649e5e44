/*
 * Links a user identity to the association key, which is held as text. MixAggregateFactory sets
 * both fields.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class MixUsuarioVO {
	private Identity<UsuarioEntity> usuario;
	private String pk;
	
	/**
	 * pk stays null with this constructor until setPk assigns it.
	 */
	public MixUsuarioVO(Identity<UsuarioEntity> usuario) {
		this.usuario = usuario;
	}
	public MixUsuarioVO(Identity<UsuarioEntity> usuario, String pk) {
		this.usuario = usuario;
		this.pk = pk;
	}
	public Identity<UsuarioEntity> getUsuario() {
		return usuario;
	}	
	public String getPk() {
		return pk;
	}
	
	public void setPk(String pk) {
		this.pk = pk;
	}		
}
