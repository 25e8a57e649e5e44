/*
 * Returns a new ServicoFacade on each call, so each caller gets its own grid and listener proxy.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.servico;

import com.dorrotec.sim3g.modulo.agricolav2.api.facade.servico.IServicoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.facade.servico.IServicoFacadeFactory;

public class ServicoFacadeFactory implements IServicoFacadeFactory{

	@Override
	public IServicoFacade create() throws Exception {
		return new ServicoFacade();
	}
}
