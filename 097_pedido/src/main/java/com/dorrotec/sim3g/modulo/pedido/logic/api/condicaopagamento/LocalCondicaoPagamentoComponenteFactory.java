/*
 * Supplies a fresh, empty LocalCondicaoPagamentoComponente through the factory interface, so each
 * createNew() call gets its own selection state.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponente;
import com.dorrotec.sim3g.modulo.parceiro.api.local.componente.ILocalCondicaoPagamentoComponenteFactory;

public class LocalCondicaoPagamentoComponenteFactory implements ILocalCondicaoPagamentoComponenteFactory {

	@Override
	public ILocalCondicaoPagamentoComponente createNew() {
		return new LocalCondicaoPagamentoComponente();
	}

}
