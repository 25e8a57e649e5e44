/*
 * Creates a new AtividadeFacade on each call, so every facade keeps its own search criteria and
 * paging state.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.atividade;

import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadeFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.atividade.IAtividadeFacadeFactory;

public class AtividadeFacadeFactory implements IAtividadeFacadeFactory {

	@Override
	public IAtividadeFacade create() throws Exception {
		return new AtividadeFacade();
	}
}
