/*
 * Creates a new ResumoAtendimentoFacade on each create call, so each facade gets its own listener
 * delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IResumoAtendimentoFacadeFactory;

public class ResumoAtendimentoFacadeFactory implements IResumoAtendimentoFacadeFactory {

	public IResumoAtendimentoFacade create() throws Exception {
		return new ResumoAtendimentoFacade();
	}

}
