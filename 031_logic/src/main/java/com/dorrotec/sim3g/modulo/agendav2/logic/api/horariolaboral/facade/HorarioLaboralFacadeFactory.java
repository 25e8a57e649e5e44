/*
 * Creates a new HorarioLaboralFacade on every call to create and passes the schedule and user ids
 * through unchanged; no instance is cached or shared.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IHorarioLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IHorarioLaboralFacadeFactory;

public class HorarioLaboralFacadeFactory implements IHorarioLaboralFacadeFactory {

	@Override
	public IHorarioLaboralFacade create(long idHorarioLaboral, long idUsuario) {
		return new HorarioLaboralFacade(idHorarioLaboral, idUsuario);
	}

}
