/*
 * Builds TipoUsuarioEntity instances either from a stored TipoUsuario record or from raw values
 * for a user type that has no stored record yet.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;

public class TipoUsuarioEntityFactory {

	public TipoUsuarioEntityFactory() {
	}
	
	public TipoUsuarioEntity create(TipoUsuario tipoUsuario){
		TipoUsuarioEntity entity;
		
		// A null record gives a null entity, so the repository's getByPk returns null for a failed
		// lookup instead of an empty entity.
		if(tipoUsuario==null){
			entity = null;
		}else{
			entity = new TipoUsuarioEntity();
			entity.pk = tipoUsuario.getPK();
			entity.descricao = tipoUsuario.getDescricao();
			entity.sglTipoUsuario = tipoUsuario.getSglTipoUsuario();
		}
		
		return entity;
	}

	public TipoUsuarioEntity create(String sglTipoUsuario, String descricao) throws LogicException{
		TipoUsuarioEntity entity;
		entity = new TipoUsuarioEntity();
		// The key is set to 0 because no record exists yet; the repository's add then persists a
		// new record when its lookup by this key finds nothing.
		entity.pk = 0;
		entity.descricao = descricao;
		entity.sglTipoUsuario = sglTipoUsuario;
		return entity;
	}
}
