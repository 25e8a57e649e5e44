/*
 * Each call returns a new CampoFacade for the given logged-in user, with its own grids, listeners
 * and current-field state.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.logic.api.cadastro.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.facade.ICampoFacade;
import com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.facade.ICampoFacadeFactory;

public class CampoFacadeFactory implements ICampoFacadeFactory {

	@Override
	public ICampoFacade create(final Usuario usuarioLogado) throws Exception {
		return new CampoFacade(usuarioLogado);
	}
}
