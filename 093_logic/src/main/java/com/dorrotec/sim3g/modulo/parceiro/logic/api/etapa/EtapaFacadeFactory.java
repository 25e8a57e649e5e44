/*
 * Builds a new EtapaFacade on each call, so each caller gets its own grid, filter state and
 * delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa;

import com.dorrotec.sim3g.modulo.parceiro.api.etapa.IEtapaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.etapa.IEtapaFacadeFactory;

public class EtapaFacadeFactory implements IEtapaFacadeFactory {

	@Override
	public IEtapaFacade create() throws Exception {
		return new EtapaFacade();
	}
}
