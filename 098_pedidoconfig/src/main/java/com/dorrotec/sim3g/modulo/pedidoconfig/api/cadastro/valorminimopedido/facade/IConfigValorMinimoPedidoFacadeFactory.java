/*
 * Service, per its IService supertype, whose create builds an IConfigValorMinimoPedidoFacade for
 * the given idValorMinimoPedido.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.valorminimopedido.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IConfigValorMinimoPedidoFacadeFactory extends IService
{
	IConfigValorMinimoPedidoFacade create(final Long idValorMinimoPedido);
}
