/*
 * Each create call builds a new facade, so each caller gets its own grid state and listener.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tabelakm.facade;

import com.dorrotec.sim3g.modulo.viagem.api.facade.ITabelaKmFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITabelaKmFacadeFactory;

public class TabelaKmFacadeFactory implements ITabelaKmFacadeFactory
{
	@Override
	public ITabelaKmFacade create() throws Exception
	{
		return new TabelaKmFacade();
	}
}
