/*
 * Hands out a new TabelaPrecoFacade on each create call, so every caller gets its own grid and
 * listener state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade.ITabelaPrecoFacadeFactory;

public class TabelaPrecoFacadeFactory implements ITabelaPrecoFacadeFactory
{
	@Override
	public ITabelaPrecoFacade create() throws Exception
	{
		return new TabelaPrecoFacade();
	}
}
