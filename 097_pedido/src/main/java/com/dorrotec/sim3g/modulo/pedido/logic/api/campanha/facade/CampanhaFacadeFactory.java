/*
 * Creates a new CampanhaFacade on every call, so each caller gets its own grid state and listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.facade;

import com.dorrotec.sim3g.modulo.pedido.api.campanha.ICampanhaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.campanha.ICampanhaFacadeFactory;

public class CampanhaFacadeFactory implements ICampanhaFacadeFactory {

	public ICampanhaFacade create() throws Exception {
		return new CampanhaFacade();
	}

}
