/*
 * Service contract that yields an IWsConfigConsultaPedidoFacade from create, which may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.pedido.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IWsConfigConsultaPedidoFacadeFactory extends IService{
	
	IWsConfigConsultaPedidoFacade create() throws Exception;

}
