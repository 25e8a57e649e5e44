/*
 * Creates a new transfer facade on each call, bound to the given source controle flex id, so the
 * returned facades share no state.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.controleflex.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexTransferFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade.IConfigControleFlexTransferFacadeFactory;

public class ConfigControleFlexTransferFacadeFactory extends Object implements IConfigControleFlexTransferFacadeFactory
{

	@Override
	public IConfigControleFlexTransferFacade create(Long idControleFlex)
	{
		return new ConfigControleFlexTransferFacade(idControleFlex);
	}

}
