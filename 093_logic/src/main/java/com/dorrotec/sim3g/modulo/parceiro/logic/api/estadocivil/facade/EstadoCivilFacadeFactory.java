/*
 * Creates a new EstadoCivilFacade on each call, so every caller gets its own grid component and
 * listener.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.estadocivil.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEstadoCivilFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.facade.IEstadoCivilFacadeFactory;

public class EstadoCivilFacadeFactory implements IEstadoCivilFacadeFactory {
	public IEstadoCivilFacade create() throws Exception {
		return new EstadoCivilFacade();
	}
}
