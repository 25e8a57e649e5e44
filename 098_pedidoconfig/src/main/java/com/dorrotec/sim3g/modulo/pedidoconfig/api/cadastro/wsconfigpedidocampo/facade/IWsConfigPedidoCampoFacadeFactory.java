/*
 * Service that hands out IWsConfigPedidoCampoFacade instances through create.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidocampo.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoCampoFacadeFactory extends IService {

	public IWsConfigPedidoCampoFacade create() throws Exception;

}
