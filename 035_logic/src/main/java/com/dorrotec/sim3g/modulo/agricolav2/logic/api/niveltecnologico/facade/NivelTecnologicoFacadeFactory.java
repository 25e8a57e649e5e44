/*
 * Each create call returns a new NivelTecnologicoFacade, so every caller gets its own grid state
 * and listener delegator.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.niveltecnologico.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.facade.INivelTecnologicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.INivelTecnologicoFacadeFactory;

public class NivelTecnologicoFacadeFactory implements INivelTecnologicoFacadeFactory {

	@Override
	public INivelTecnologicoFacade create() throws Exception {
		return new NivelTecnologicoFacade();
	}

}
