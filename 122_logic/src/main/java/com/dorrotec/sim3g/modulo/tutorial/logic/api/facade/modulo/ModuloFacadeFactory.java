/*
 * Returns a new ModuloFacade on each call, holding the given locale that its module searches use.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.modulo;

import com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo.IModuloFacade;
import com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo.IModuloFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class ModuloFacadeFactory implements IModuloFacadeFactory {

	public IModuloFacade create(String locale) throws WSException {
		return new ModuloFacade(locale);
	}

}
