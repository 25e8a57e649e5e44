/*
 * Returns a fresh TipoOcorrenciaFacade per call, each with its own grid and listener, and lets any
 * exception from its constructor propagate.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.tipoocorrencia;

import com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia.ITipoOcorrenciaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia.ITipoOcorrenciaFacadeFactory;

public class TipoOcorrenciaFacadeFactory implements ITipoOcorrenciaFacadeFactory {

	@Override
	public ITipoOcorrenciaFacade create() throws Exception {
		return new TipoOcorrenciaFacade();
	}

}
