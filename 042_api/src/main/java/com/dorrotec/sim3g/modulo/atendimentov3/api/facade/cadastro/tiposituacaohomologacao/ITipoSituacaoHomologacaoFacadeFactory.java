/*
 * An IService that hands out ITipoSituacaoHomologacaoFacade instances through create, which may
 * throw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoSituacaoHomologacaoFacadeFactory extends IService
{
	ITipoSituacaoHomologacaoFacade create() throws Exception;
}
