/*
 * Returns a new AtendimentoItensAtendidosFacade on every call. Each one carries its own grid state
 * and listener, so edits made through one instance are not visible through another.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoItensAtendidosFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoItensAtendidosFacadeFactory;

public class AtendimentoItensAtendidosFacadeFactory implements IAtendimentoItensAtendidosFacadeFactory {

	public IAtendimentoItensAtendidosFacade create() throws Exception  {				
		return new AtendimentoItensAtendidosFacade();
	}

	
}
