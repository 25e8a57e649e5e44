/*
 * Gives out a new OperacaoFacade on each create call, so each caller gets its own grid and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.operacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade.IOperacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade.IOperacaoFacadeFactory;

public class OperacaoFacadeFactory implements IOperacaoFacadeFactory {

	@Override
	public IOperacaoFacade create() {
		return new OperacaoFacade();
	}

}
