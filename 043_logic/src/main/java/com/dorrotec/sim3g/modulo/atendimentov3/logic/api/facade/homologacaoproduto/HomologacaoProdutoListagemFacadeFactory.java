/*
 * Factory that builds a HomologacaoProdutoListagemFacade bound to the given atendimento id; a null
 * id is passed through as is and makes that facade's list come back empty.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.homologacaoproduto;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto.IHomologacaoProdutoListagemFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.homologacaoproduto.IHomologacaoProdutoListagemFacadeFactory;

public class HomologacaoProdutoListagemFacadeFactory implements IHomologacaoProdutoListagemFacadeFactory {

	@Override
	public IHomologacaoProdutoListagemFacade create(Long idAtendimento) throws Exception {
		return new HomologacaoProdutoListagemFacade(idAtendimento);
	}
}
