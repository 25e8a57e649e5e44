/*
 * Service contract that creates ITipoServicoFacade instances; create may throw any exception.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoServicoFacadeFactory extends IService {
	
	ITipoServicoFacade create() throws Exception;
	
}
