/*
 * Hands out a new AtendimentoRupturaFacade on every create call, so each caller works on its own
 * grid state and listener delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoRupturaFacadeFactory;

public class AtendimentoRupturaFacadeFactory implements
		IAtendimentoRupturaFacadeFactory {

	public IAtendimentoRupturaFacade create() throws Exception {
		return new AtendimentoRupturaFacade();
	}
	
}
