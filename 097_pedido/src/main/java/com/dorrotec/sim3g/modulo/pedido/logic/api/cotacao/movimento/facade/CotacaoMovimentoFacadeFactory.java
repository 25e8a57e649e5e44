/*
 * Builds a new CotacaoMovimentoFacade on every call, so each facade keeps its own grid state bound
 * to the given user and ControleCota id.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.movimento.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade.ICotacaoMovimentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.facade.ICotacaoMovimentoFacadeFactory;

public class CotacaoMovimentoFacadeFactory implements ICotacaoMovimentoFacadeFactory {

	@Override
	public ICotacaoMovimentoFacade create(Usuario usuarioLogado, Long idControleCota) {
		return new CotacaoMovimentoFacade(usuarioLogado, idControleCota);
	}
}
