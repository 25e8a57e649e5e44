/*
 * Creates attendance type facades; nothing is cached, so each create call returns a new
 * TipoAtendimentoFacade with its own grid and listener field.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tipoatendimento;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento.ITipoAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tipoatendimento.ITipoAtendimentoFacadeFactory;

public class TipoAtendimentoFacadeFactory implements ITipoAtendimentoFacadeFactory {
	
	public ITipoAtendimentoFacade create() throws Exception {
		return new TipoAtendimentoFacade();
	}
	
}
