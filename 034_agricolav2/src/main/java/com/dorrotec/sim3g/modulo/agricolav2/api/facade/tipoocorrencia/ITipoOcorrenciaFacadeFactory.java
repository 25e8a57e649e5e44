/*
 * Service that hands out ITipoOcorrenciaFacade instances through create, which may throw.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.tipoocorrencia;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoOcorrenciaFacadeFactory extends IService {

	public ITipoOcorrenciaFacade create() throws Exception;

}
