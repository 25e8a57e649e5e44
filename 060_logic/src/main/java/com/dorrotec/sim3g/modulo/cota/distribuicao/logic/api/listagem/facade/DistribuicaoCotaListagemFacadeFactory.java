/*
 * Builds a new facade on each create call, so each caller gets its own grid state and listener
 * proxy.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.logic.api.listagem.facade;

import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemFacade;
import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.facade.IDistribuicaoCotaListagemFacadeFactory;

public class DistribuicaoCotaListagemFacadeFactory implements IDistribuicaoCotaListagemFacadeFactory{

	public IDistribuicaoCotaListagemFacade create() {
		return new DistribuicaoCotaListagemFacade();
	}

}
