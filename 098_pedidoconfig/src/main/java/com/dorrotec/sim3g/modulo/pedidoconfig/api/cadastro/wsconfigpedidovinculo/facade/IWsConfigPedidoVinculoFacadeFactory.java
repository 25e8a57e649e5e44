/*
 * Service that builds a link facade bound to the given user id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidovinculo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoVinculoFacadeFactory extends IService {
	
	IWsConfigPedidoVinculoFacade create( long idUsuario ) throws Exception;
}
