/*
 * Supplies the facade through its factory interface, building a new ProdutividadeCustoFacade on
 * every create call so that each caller gets its own grids, listeners and chosen parameter.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.produtividadecusto.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProdutividadeCustoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.IProdutividadeCustoFacadeFactory;

public class ProdutividadeCustoFacadeFactory implements IProdutividadeCustoFacadeFactory {

	@Override
	public IProdutividadeCustoFacade create() throws Exception {
		return new ProdutividadeCustoFacade();
	}

}
