/*
 * Hands out a new frequency-type facade on each call, so each caller gets its own grid state and
 * listener.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoFrequenciaFacade;
import com.dorrotec.sim3g.modulo.rota.api.facade.ITipoFrequenciaFacadeFactory;

public class TipoFrequenciaFacadeFactory implements ITipoFrequenciaFacadeFactory {

	@Override
	public ITipoFrequenciaFacade create() throws Exception{		
		return new TipoFrequenciaFacade();
	}

}
