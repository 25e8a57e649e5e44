/*
 * Wraps a category's long key into a typed Identity for the entity model, building a new one on
 * each getId call.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadorcategoria.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class MarcadorCategoriaEntity implements IEntity<MarcadorCategoriaEntity>{

	private long idMarcadorCategoria;
	
	@Override
	public Identity<MarcadorCategoriaEntity> getId() {
		return Identity.createFrom(idMarcadorCategoria);
	}
	
	
}
