/*
 * An IService that builds ITipoRegistroPontoFacade instances through create, which may throw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoRegistroPontoFacadeFactory extends IService
{
	ITipoRegistroPontoFacade create() throws Exception;

}
