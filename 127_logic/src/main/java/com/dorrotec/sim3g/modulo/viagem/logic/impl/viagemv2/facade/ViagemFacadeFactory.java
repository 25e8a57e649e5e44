/*
 * Factory that hands out a new ViagemFacade instance on every create call, exposed through the
 * IViagemFacadeFactory interface.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagemv2.facade;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.facade.IViagemFacadeFactory;

public class ViagemFacadeFactory implements IViagemFacadeFactory {
	public IViagemFacade create() throws Exception {
		return new ViagemFacade();
	}
}
