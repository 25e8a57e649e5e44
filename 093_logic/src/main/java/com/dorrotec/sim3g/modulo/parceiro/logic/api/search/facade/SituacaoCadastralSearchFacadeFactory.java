/*
 * Returns a new SituacaoCadastralSearchFacade per call; the id given here reaches getQuery as its
 * third argument in every search.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISituacaoCadastralSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.ISituacaoCadastralSearchFacadeFactory;

public class SituacaoCadastralSearchFacadeFactory implements ISituacaoCadastralSearchFacadeFactory {
	@Override
	public ISituacaoCadastralSearchFacade create(long idSituacaoCadastral) throws Exception {
		return new SituacaoCadastralSearchFacade(idSituacaoCadastral);
	}
}
