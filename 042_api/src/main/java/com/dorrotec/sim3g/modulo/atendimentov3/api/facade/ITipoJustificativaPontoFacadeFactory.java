/*
 * Service-level factory for ITipoJustificativaPontoFacade; create() declares a generic Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoJustificativaPontoFacadeFactory extends IService {
	public ITipoJustificativaPontoFacade create() throws Exception;
}
