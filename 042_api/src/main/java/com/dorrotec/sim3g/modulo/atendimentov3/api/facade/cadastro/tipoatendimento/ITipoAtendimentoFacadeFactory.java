/*
 * An IService that builds ITipoAtendimentoFacade instances through create, which may throw any
 * Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoAtendimentoFacadeFactory extends IService
{
	ITipoAtendimentoFacade create() throws Exception;

}
