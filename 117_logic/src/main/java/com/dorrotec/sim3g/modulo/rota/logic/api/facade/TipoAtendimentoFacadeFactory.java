/*
 * Builds a service-type facade bound to the given route id, and each call gets its own fresh
 * in-memory list.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoAtendimentoFacadeFactory;

public class TipoAtendimentoFacadeFactory implements ITipoAtendimentoFacadeFactory {

	@Override
	public ITipoAtendimentoFacade create(long idRota) {
		return new TipoAtendimentoFacade(idRota);
	}

}
