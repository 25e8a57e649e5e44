/*
 * Supplies IMarcadorCategoriaFacade instances backed by MarcadorCategoriaFacade.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.marcadorcategoria.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade.IMarcadorCategoriaFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade.IMarcadorCategoriaFacadeFactory;

public class MarcadorCategoriaFacadeFactory implements IMarcadorCategoriaFacadeFactory {

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.modulo.dashboard.api.marcadorcategoria.facade.IMarcadorCategoriaFacadeFactory#createNew()
	 */
	@Override
	public IMarcadorCategoriaFacade createNew() {
		// Each call yields a separate facade with its own grid state and listener delegator.
		return new MarcadorCategoriaFacade();
	}

}
