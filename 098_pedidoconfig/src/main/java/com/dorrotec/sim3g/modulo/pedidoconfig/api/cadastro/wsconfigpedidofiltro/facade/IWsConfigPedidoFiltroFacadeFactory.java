/*
 * An OSGi service that builds a filter facade bound to a pedido configuration id and a linked
 * entity id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidofiltro.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoFiltroFacadeFactory
	extends IService
	{
		IWsConfigPedidoFiltroFacade create(
			long			idConfigPedido,
			long			idPedidoVinculoEntidade
		)
		throws Exception;
	}
