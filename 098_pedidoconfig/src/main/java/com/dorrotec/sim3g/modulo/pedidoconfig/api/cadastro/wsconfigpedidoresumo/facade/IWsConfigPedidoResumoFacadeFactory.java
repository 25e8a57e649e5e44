/*
 * Service interface whose create method builds an IWsConfigPedidoResumoFacade and may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoresumo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoResumoFacadeFactory extends IService {
	
	IWsConfigPedidoResumoFacade create() throws Exception;

}
