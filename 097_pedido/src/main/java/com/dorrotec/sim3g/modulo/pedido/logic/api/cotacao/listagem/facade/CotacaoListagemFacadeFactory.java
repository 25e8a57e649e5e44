/*
 * Creates a new CotacaoListagemFacade on each call, so every caller gets its own filter state and
 * search index for the given user.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.listagem.facade;

import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade.ICotacaoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade.ICotacaoListagemFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class CotacaoListagemFacadeFactory implements ICotacaoListagemFacadeFactory {

	@Override
	public ICotacaoListagemFacade createNew(long idUsuario) throws WSException {
		return new CotacaoListagemFacade(idUsuario);
	}

}
