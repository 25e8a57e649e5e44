/*
 * Hands out a new CotaListagemFacade on each create call, so each facade has its own listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cota.facade.ICotaListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cota.facade.ICotaListagemFacadeFactory;

public class CotaListagemFacadeFactory implements ICotaListagemFacadeFactory
{

	@Override
	public ICotaListagemFacade create()
	{
		return new CotaListagemFacade();
	}

}
