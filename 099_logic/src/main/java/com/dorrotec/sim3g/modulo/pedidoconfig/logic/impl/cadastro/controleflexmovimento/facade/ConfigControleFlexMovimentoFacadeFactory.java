/*
 * Creates a new movement facade on each call, bound to the given controle flex id, so each
 * returned facade owns its own grid rows and listener.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflexmovimento.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.facade.IConfigControleFlexMovimentoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.facade.IConfigControleFlexMovimentoFacadeFactory;

public class ConfigControleFlexMovimentoFacadeFactory implements IConfigControleFlexMovimentoFacadeFactory
{

	@Override
	public IConfigControleFlexMovimentoFacade create(Long idControleFlex)
	{
		return new ConfigControleFlexMovimentoFacade(idControleFlex);
	}

}
