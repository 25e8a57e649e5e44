/*
 * Factory that returns a new ModulosAtendimentoFacade, which holds no fields, on each createNew
 * call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.modulos;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IModulosAtendimentoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IModulosAtendimentoFacadeFactory;

public class ModulosAtendimentoFacadeFactory implements IModulosAtendimentoFacadeFactory{

	@Override
	public IModulosAtendimentoFacade createNew() {
		return new ModulosAtendimentoFacade();
	}

}
