package com.dorrotec.sim3g.modulo.usuario.logic.api.facade;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IVendaUsuarioFacade;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.IVendaUsuarioFacadeFactory;

/**
 * Creates a new VendaUsuarioFacade per call, so each caller gets its own grid and listener.
 */
public class VendaUsuarioFacadeFactory implements IVendaUsuarioFacadeFactory {

	@Override
	public IVendaUsuarioFacade create() throws Exception {
		return new VendaUsuarioFacade();
	}

}
