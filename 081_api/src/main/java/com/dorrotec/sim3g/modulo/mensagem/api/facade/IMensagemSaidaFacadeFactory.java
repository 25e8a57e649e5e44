/*
 * Service creating outbox facades; create takes no user or agenda argument.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IMensagemSaidaFacadeFactory extends IService
{
	IMensagemSaidaFacade create() throws Exception;
}
