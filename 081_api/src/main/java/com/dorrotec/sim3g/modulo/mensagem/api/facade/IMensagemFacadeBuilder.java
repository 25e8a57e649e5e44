/*
 * Chainable builder: it takes the sender's user id and then creates the message facade.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.util.api.exception.WSException;

public interface IMensagemFacadeBuilder
{
	IMensagemFacadeBuilder usuarioRemetente(long idUsuario) throws Exception;

	IMensagemFacade create() throws WSException;
}
