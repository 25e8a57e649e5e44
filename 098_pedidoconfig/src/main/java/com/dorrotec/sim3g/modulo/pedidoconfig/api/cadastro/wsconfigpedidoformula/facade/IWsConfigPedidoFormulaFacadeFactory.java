/*
 * A service whose create returns a formula facade and may throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidoformula.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoFormulaFacadeFactory extends IService {

	public IWsConfigPedidoFormulaFacade create() throws Exception;

}
