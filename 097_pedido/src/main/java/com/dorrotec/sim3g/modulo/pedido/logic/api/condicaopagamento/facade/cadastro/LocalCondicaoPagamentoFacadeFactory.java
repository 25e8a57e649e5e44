/*
 * Creates a new LocalCondicaoPagamentoFacade on each call. The Long arguments unbox into the
 * constructor's long parameters, so a null for either one throws NullPointerException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ILocalCondicaoPagamentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.condicaopagamento.facade.cadastro.ILocalCondicaoPagamentoFacadeFactory;

public class LocalCondicaoPagamentoFacadeFactory implements
		ILocalCondicaoPagamentoFacadeFactory {

	@Override
	public ILocalCondicaoPagamentoFacade create(Long id, Long usuario) {
		return new LocalCondicaoPagamentoFacade(id, usuario);
	}

}
