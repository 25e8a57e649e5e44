/*
 * Supplies the facade for the order field-configuration registration: each create call builds a
 * new PedidoConfigCampoFacade bound to the logged-in user it is given, so no two calls share a
 * facade.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.api.cadastro.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade.IPedidoConfigCampoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.facade.IPedidoConfigCampoFacadeFactory;

public class PedidoConfigCampoFacadeFactory
implements IPedidoConfigCampoFacadeFactory
{

	@Override
	public IPedidoConfigCampoFacade create(Usuario usuarioLogado)
		throws Exception
	{
		return new PedidoConfigCampoFacade(usuarioLogado);
	}

}
