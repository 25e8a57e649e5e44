/*
 * Creates a new AtendimentoConfigFacade on each createNew call, so each caller gets its own loaded
 * configuration and listener.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.configuracao;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao.IAtendimentoConfigFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.configuracao.IAtendimentoConfigFacadeFactory;

public class AtendimentoConfigFacadeFactory implements IAtendimentoConfigFacadeFactory {

	@Override
	public IAtendimentoConfigFacade createNew() {
		return new AtendimentoConfigFacade();
	}

}
