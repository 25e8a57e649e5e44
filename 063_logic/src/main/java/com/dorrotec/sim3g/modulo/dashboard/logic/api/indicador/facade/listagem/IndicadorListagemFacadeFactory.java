/*
 * Supplies a new, independent IndicadorListagemFacade on each create call. Each facade has its own
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.listagem;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade.IIndicadorListagemFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade.IIndicadorListagemFacadeFactory;

public class IndicadorListagemFacadeFactory implements IIndicadorListagemFacadeFactory {

	public IIndicadorListagemFacade create() {
		return new IndicadorListagemFacade();
	}
}
