/*
 * Service that builds a filter-type facade bound to the given user id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidotipofiltro.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoTipoFiltroFacadeFactory extends IService {
	
	IWsConfigPedidoTipoFiltroFacade create( long idUsuario ) throws Exception;
}
