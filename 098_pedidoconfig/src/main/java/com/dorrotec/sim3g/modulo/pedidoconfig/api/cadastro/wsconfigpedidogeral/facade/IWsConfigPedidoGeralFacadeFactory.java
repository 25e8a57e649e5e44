/*
 * A service whose create returns a general-config facade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidogeral.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoGeralFacadeFactory extends IService {

	public IWsConfigPedidoGeralFacade create() throws Exception;

}
