/*
 * Creates a new HomologacaoProdutoListagemFacade for the given service id on each call, so each
 * caller gets its own listener and grid state.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoListagemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoListagemFacadeFactory;

public class HomologacaoProdutoListagemFacadeFactory implements
		IHomologacaoProdutoListagemFacadeFactory {

	@Override
	public IHomologacaoProdutoListagemFacade create(Long idAtendimento) throws Exception {
		return new HomologacaoProdutoListagemFacade(idAtendimento);
	}

}
