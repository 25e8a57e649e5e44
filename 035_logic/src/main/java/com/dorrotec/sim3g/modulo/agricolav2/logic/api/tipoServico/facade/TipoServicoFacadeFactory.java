/*
 * Returns a new TipoServicoFacade on each create call, so each caller gets its own grid and
 * listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.tipoServico.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.facade.ITipoServicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.facade.ITipoServicoFacadeFactory;

public class TipoServicoFacadeFactory implements ITipoServicoFacadeFactory {

	public ITipoServicoFacade create() throws Exception {
		return new TipoServicoFacade();
	}

}
