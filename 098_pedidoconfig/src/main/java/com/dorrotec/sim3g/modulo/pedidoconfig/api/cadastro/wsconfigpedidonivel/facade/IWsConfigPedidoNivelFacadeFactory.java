/*
 * Unlike the other factories here, create takes a field id when it builds the level facade.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.wsconfigpedidonivel.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigPedidoNivelFacadeFactory extends IService {

	public IWsConfigPedidoNivelFacade create(long idCampo) throws Exception;

}
