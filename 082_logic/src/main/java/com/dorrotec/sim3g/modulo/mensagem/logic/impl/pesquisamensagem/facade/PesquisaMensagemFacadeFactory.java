/*
 * Creates a new PesquisaMensagemFacade on each call for the given user id and box, wrapped by
 * ControleAcessoObserver.criarObservador as an IPesquisaMensagemFacade. Callers receive the
 * wrapper, not the facade itself.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.pesquisamensagem.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IPesquisaMensagemFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ControleAcessoObserver;

public class PesquisaMensagemFacadeFactory implements IPesquisaMensagemFacadeFactory {

	@Override
	public IPesquisaMensagemFacade createNew(long idUsuarioLogado, boolean caixaEntrada) throws WSException {
		// The raw id becomes the typed identity that the facade's user-scoped queries use.
		Identity<UsuarioEntity> usuarioLogado = Identity.createFrom(idUsuarioLogado);

		IPesquisaMensagemFacade facade = (IPesquisaMensagemFacade) ControleAcessoObserver
				.criarObservador(new PesquisaMensagemFacade(usuarioLogado, caixaEntrada), IPesquisaMensagemFacade.class);

		return facade;
	}
}
