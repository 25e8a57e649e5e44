package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocomplemento.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Published as an IService, so facades are obtained through create().
 */
public interface IWsConfigPedidoComplementoFacadeFactory extends IService {

	/**
	 * Cria uma nova instancia da facade
	 * 
	 * @return IWsConfigPedidoComplementoFacade
	 * @throws Exception
	 */
	public IWsConfigPedidoComplementoFacade create() throws Exception;

}
