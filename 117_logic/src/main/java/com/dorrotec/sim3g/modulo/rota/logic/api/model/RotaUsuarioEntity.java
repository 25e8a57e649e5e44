/*
 * Logic-layer link between a user and a route. It holds its own key plus Identity references to
 * both sides instead of loaded objects. The fields are package-private, so the factory and
 * repository in this package fill and read them directly.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class RotaUsuarioEntity implements IEntity<RotaUsuarioEntity> {
	
	long pk;
	Identity<UsuarioEntity> usuario;
	Identity<RotaEntity> rota;
	
	protected RotaUsuarioEntity(long pk,Identity<UsuarioEntity> usuario, Identity<RotaEntity> rota){
		
		this.pk = pk;
		this.usuario = usuario;
		this.rota = rota;
	}
	
	public RotaUsuarioEntity(){
		
	}

	@Override
	public Identity<RotaUsuarioEntity> getId() {
		
		return new Identity<RotaUsuarioEntity>(pk);
	}
	
	public long getPk(){
		
		return pk;
	}
	
	public Identity<UsuarioEntity> getUsuario(){
		
		return usuario;
	}
	
	public Identity<RotaEntity> getRota(){
		
		return rota;
	}
}
