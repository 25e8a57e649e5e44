/*
 * Creates a new UsuarioFacade on every call, so separate calls never share a facade instance.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IUsuarioFacade;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IUsuarioFacadeFactory;

/**
 * Factory do facade de usuario
 *
 */
public class UsuarioFacadeFactory implements IUsuarioFacadeFactory {

	@Override
	public IUsuarioFacade create() throws Exception {
		return new UsuarioFacade();
	}

}
