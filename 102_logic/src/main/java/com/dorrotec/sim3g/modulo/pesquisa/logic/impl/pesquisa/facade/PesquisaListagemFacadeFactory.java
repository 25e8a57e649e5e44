/*
 * Creates a new PesquisaListagemFacade for the given user id on every call, with no caching,
 * unlike the pesquisa facade factory. The id is wrapped in an Identity without being checked here.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.IPesquisaListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public class PesquisaListagemFacadeFactory implements IPesquisaListagemFacadeFactory {

	public IPesquisaListagemFacade createNew(long idUsuarioLogado) throws WSException {
		return new PesquisaListagemFacade(new Identity<UsuarioEntity>(idUsuarioLogado));
	}
}
