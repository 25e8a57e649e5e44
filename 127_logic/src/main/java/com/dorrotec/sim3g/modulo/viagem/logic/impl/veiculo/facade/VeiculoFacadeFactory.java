/*
 * Returns a new VeiculoFacade on each call, so each caller gets its own grids and listener
 * delegators.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.facade;

import com.dorrotec.sim3g.modulo.viagem.api.facade.IVeiculoFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.IVeiculoFacadeFactory;

public class VeiculoFacadeFactory implements IVeiculoFacadeFactory {

	public IVeiculoFacade create() throws Exception {
		return new VeiculoFacade();
	}

}
