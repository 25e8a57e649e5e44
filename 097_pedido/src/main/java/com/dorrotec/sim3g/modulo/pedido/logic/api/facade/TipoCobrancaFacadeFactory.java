/*
 * Makes a new TipoCobrancaFacade on each create call, so each caller gets its own grid cache and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoCobrancaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.facade.ITipoCobrancaFacadeFactory;

public class TipoCobrancaFacadeFactory implements ITipoCobrancaFacadeFactory {

	@Override
	public ITipoCobrancaFacade create() throws Exception {
		return new TipoCobrancaFacade();
	}

}
