/*
 * Returns a new ClassificacaoParceiroSearchFacade for each call, so each facade holds its own id
 * and listener delegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClassificacaoParceiroSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IClassificacaoParceiroSearchFacadeFactory;

public class ClassificacaoParceiroSearchFacadeFactory implements IClassificacaoParceiroSearchFacadeFactory {

	@Override
	public IClassificacaoParceiroSearchFacade create(long idClassificacaoParceiro) throws Exception {
		return new ClassificacaoParceiroSearchFacade(idClassificacaoParceiro);
	}
}
