/*
 * An OSGi service that builds a supervisor facade bound to one quota id and one product id.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IDistribuicaoCotaSupervisorFacadeFactory extends IService {

	IDistribuicaoCotaSupervisorFacade create(long id, long idProduto) throws Exception;

}
