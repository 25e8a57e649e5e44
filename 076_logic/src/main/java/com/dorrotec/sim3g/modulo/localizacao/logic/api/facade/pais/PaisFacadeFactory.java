/*
 * Supplies a new PaisFacade on each create call, so each caller gets its own grid and listener.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.pais;

import com.dorrotec.sim3g.modulo.localizacao.api.facade.pais.IPaisFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.pais.IPaisFacadeFactory;

public class PaisFacadeFactory implements IPaisFacadeFactory{

	@Override
	public IPaisFacade create() throws Exception {
		return new PaisFacade();
	}
	
}
