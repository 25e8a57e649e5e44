/*
 * Supplies RegistroPontoFacade instances through the IRegistroPontoFacadeFactory interface,
 * returning them typed as IRegistroPontoFacade.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.registroponto;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;

public class RegistroPontoFacadeFactory implements IRegistroPontoFacadeFactory {

	@Override
	public IRegistroPontoFacade novo() {

		// Each call builds a new instance; no facade is cached or shared between calls.
		return new RegistroPontoFacade();
	}
}
