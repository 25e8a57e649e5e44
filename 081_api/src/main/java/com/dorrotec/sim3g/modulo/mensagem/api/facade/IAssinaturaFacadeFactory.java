/*
 * Service that opens a signature facade for an existing signature id.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IAssinaturaFacadeFactory extends IService
{
	IAssinaturaFacade create(long idAssinatura) throws Exception;
}
