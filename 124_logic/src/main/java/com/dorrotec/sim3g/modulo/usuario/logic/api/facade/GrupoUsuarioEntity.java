/*
 * Entity holding only a package-private pk; getId wraps it in a new Identity on each call, giving
 * 0 until it is set.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class GrupoUsuarioEntity implements IEntity<GrupoUsuarioEntity> {

	long pk;

	@Override
	public Identity<GrupoUsuarioEntity> getId() {
		return Identity.createFrom(pk);
	}

}
