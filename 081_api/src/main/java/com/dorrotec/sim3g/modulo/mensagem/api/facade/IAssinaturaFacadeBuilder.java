/*
 * Chainable builder: usuario returns the builder itself, then create produces the signature
 * facade.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.util.api.exception.WSException;

public interface IAssinaturaFacadeBuilder
{
	IAssinaturaFacadeBuilder usuario(long idUsuario) throws Exception;

	IAssinaturaFacade create() throws WSException;
}
