/*
 * Service whose create method takes no arguments, returns an IProdutoConfigVendaFacade and may
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoConfigVendaFacadeFactory extends IService {

	public IProdutoConfigVendaFacade create() throws Exception;

}
