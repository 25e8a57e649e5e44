/*
 * Supplies a new ConsultaFacade on each call, so instances never share their grid, listener or
 * last SQL result.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.consulta;

import com.dorrotec.sim3g.modulo.dashboard.api.consulta.facade.IConsultaFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.consulta.facade.IConsultaFacadeFactory;

public class ConsultaFacadeFactory implements IConsultaFacadeFactory {

	@Override
	public IConsultaFacade createNew() {
		return new ConsultaFacade();
	}

}
