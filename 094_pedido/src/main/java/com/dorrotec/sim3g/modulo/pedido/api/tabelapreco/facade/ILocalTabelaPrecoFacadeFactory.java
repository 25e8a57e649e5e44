/*
 * Service that builds an ILocalTabelaPrecoFacade tied to the general price table id and client
 * location id passed to create.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ILocalTabelaPrecoFacadeFactory extends IService {
	
	ILocalTabelaPrecoFacade create(Long idTabelaPrecoGeral, Long idClienteLocal);

}
