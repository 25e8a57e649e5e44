/*
 * Builds RotaUsuarioEntity objects either from a persisted RotaUsuario row or from raw keys. The
 * user and route factories can be injected, or the no-argument constructor creates them. In both
 * create methods, the route and user references are built directly as Identity values from keys or
 * rows.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityFactory;

public class RotaUsuarioEntityFactory {
	
	UsuarioEntityFactory usuarioFactory;
	RotaEntityFactory rotaFactory;
	
	public RotaUsuarioEntityFactory(UsuarioEntityFactory usuarioFactory, RotaEntityFactory rotaFactory){
		
		this.usuarioFactory = usuarioFactory;
		this.rotaFactory = rotaFactory;
	}
	
	public RotaUsuarioEntityFactory(){
		
		usuarioFactory = new UsuarioEntityFactory();
		rotaFactory = new RotaEntityFactory();
	}
	
	public RotaUsuarioEntity create(RotaUsuario rotaUsuario){
		
		RotaUsuarioEntity entity = null;
		
		// A null row yields null, so repository lookups pass a missing result straight through.
		if(rotaUsuario == null){
			entity = null;
		} else{
			
			entity = new RotaUsuarioEntity();
			entity.pk = rotaUsuario.getPK();
			entity.rota = Identity.createFrom(rotaUsuario.getRota());
			entity.usuario = Identity.createFrom(rotaUsuario.getUsuario());
		}
		
		return entity;
	}

	/**
	 * Only the route key is wrapped in a new Identity; the user Identity is stored exactly as
	 * passed.
	 */
	public RotaUsuarioEntity create(long id, long rota, Identity<UsuarioEntity> u) {

		Identity<RotaEntity> iRota = Identity.createFrom(rota);

		return new RotaUsuarioEntity(id, u, iRota);
	}
}
