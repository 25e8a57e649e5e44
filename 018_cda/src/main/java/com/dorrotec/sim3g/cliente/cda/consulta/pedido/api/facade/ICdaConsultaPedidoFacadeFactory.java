/*
 * Service that builds an order query facade for a given contract id.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.pedido.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICdaConsultaPedidoFacadeFactory extends IService {
	ICdaConsultaPedidoFacade create(long idContrato);
}
