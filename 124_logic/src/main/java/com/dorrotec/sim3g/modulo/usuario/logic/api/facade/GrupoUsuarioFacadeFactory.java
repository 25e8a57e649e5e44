/*
 * Creates a new GrupoUsuarioFacade on every call, so each caller gets its own grid state and
 * listener.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.facade.IGrupoUsuarioFacade;
import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.facade.IGrupoUsuarioFacadeFactory;

public class GrupoUsuarioFacadeFactory implements IGrupoUsuarioFacadeFactory {

	@Override
	public IGrupoUsuarioFacade create() throws Exception {
		return new GrupoUsuarioFacade();
	}

}
