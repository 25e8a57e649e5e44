/*
 * Wraps a Usuario database record as a logic entity; the no-argument constructor starts from a
 * fresh Usuario, and getNome reads through to it.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.aentity;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class UsuarioEntity extends AEntity<Usuario>{

	public UsuarioEntity(Usuario dbEntity) {
		super(dbEntity);
	}

	public UsuarioEntity() {
		super(new Usuario());
	}
	
	public String getNome() {
		return dbEntity.getNome();
	}
	
}
