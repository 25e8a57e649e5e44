/*
 * Creates a new RegistroPontoFacade on every call, using the no-argument constructor for novo()
 * and passing the user id through for create().
 */
package com.dorrotec.sim3g.modulo.registroponto.logic.api.facade;

import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;

/**
 * Fábrica de instâncias do serviço de negócio RegistroPontoFacade.
 * 
 */
public class RegistroPontoFacadeFactory implements IRegistroPontoFacadeFactory {
	@Override
	public IRegistroPontoFacade novo() {
		return new RegistroPontoFacade();
	}

	@Override
	public IRegistroPontoFacade create(Long idUsuario) {
		// idUsuario is not checked here, so a null reaches the constructor as is.
		return new RegistroPontoFacade(idUsuario);
	}
}
