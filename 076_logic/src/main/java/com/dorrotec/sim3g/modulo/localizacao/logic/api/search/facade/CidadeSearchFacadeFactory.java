/*
 * Builds a new CidadeSearchFacade tied to the given user id on every call, so no facade or
 * listener is shared between callers.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.ICidadeSearchFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.search.facade.ICidadeSearchFacadeFactory;

public class CidadeSearchFacadeFactory implements ICidadeSearchFacadeFactory{

	@Override
	public ICidadeSearchFacade create(long idUsuario) throws Exception {
		return new CidadeSearchFacade(idUsuario);
	}

}
