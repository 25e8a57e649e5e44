/*
 * Offers two entry points: a builder for a new message, or a facade over an existing message id
 * for the logged-in user.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface IMensagemFacadeFactory extends IService
{
	IMensagemFacadeBuilder createNew() throws WSException;

	IMensagemFacade createFrom(long idMensagem, long idUsuarioLogado) throws WSException;
}
