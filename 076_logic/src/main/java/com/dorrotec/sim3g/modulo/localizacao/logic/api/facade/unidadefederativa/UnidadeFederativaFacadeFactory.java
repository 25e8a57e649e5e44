/*
 * Returns a new UnidadeFederativaFacade on each create call, so each caller gets its own grid
 * state and listener delegator. Constructor exceptions reach the caller.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.facade.unidadefederativa;

import com.dorrotec.sim3g.modulo.localizacao.api.facade.unidadefederativa.IUnidadeFederativaFacade;
import com.dorrotec.sim3g.modulo.localizacao.api.facade.unidadefederativa.IUnidadeFederativaFacadeFactory;

public class UnidadeFederativaFacadeFactory implements IUnidadeFederativaFacadeFactory {

	public IUnidadeFederativaFacade create() throws Exception {
		return new UnidadeFederativaFacade();
	}
}
