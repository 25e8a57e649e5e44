/*
 * Service that builds a new IEtapaFacade; creating one may throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.etapa;

import com.dorrotec.osgi.api.services.IService;

public interface IEtapaFacadeFactory extends IService {

	IEtapaFacade create() throws Exception;
}
