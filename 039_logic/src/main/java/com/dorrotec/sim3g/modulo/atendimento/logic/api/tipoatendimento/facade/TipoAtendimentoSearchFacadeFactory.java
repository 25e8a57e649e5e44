/*
 * Builds a new search facade bound to the given user id on every call, so no two callers share one
 * facade's search state.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.search.facade.ITipoAtendimentoSearchFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.search.facade.ITipoAtendimentoSearchFacadeFactory;

public class TipoAtendimentoSearchFacadeFactory implements ITipoAtendimentoSearchFacadeFactory
{

	@Override
	public ITipoAtendimentoSearchFacade create(final long idUsuario) throws Exception
	{
		return new TipoAtendimentoSearchFacade(idUsuario);
	}

}
