/*
 * Creates a new facade on each call, so every caller gets its own grids, listeners and selected
 * group id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupotamanho.facade;

import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.facade.IGrupoTamanhoFacade;
import com.dorrotec.sim3g.modulo.produto.api.grupotamanho.facade.IGrupoTamanhoFacadeFactory;

public class GrupoTamanhoFacadeFactory implements IGrupoTamanhoFacadeFactory {

	public IGrupoTamanhoFacade create() throws Exception {
		return new GrupoTamanhoFacade();
	}

}
