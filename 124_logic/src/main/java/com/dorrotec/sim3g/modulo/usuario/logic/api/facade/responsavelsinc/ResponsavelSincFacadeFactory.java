/*
 * Creates a new ResponsavelSincFacade on each create call, so each facade has its own grid state
 * and listener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.responsavelsinc;

import com.dorrotec.sim3g.modulo.usuario.api.facade.IResponsavelSincFacade;
import com.dorrotec.sim3g.modulo.usuario.api.facade.IResponsavelSincFacadeFactory;

public class ResponsavelSincFacadeFactory implements IResponsavelSincFacadeFactory {

	@Override
	public IResponsavelSincFacade create() {
		return new ResponsavelSincFacade();
	}

}
