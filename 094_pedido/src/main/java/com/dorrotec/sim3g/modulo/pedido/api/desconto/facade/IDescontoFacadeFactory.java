/*
 * Service that creates an IDescontoFacade bound to one partner id and one order id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desconto.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDescontoFacadeFactory extends IService {

	public IDescontoFacade create(long idPessoaParceiro, long idPedido);
}
