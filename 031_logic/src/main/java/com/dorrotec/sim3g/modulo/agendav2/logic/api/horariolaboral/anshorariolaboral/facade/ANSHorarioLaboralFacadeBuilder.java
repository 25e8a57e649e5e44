/*
 * Holds the schedule id, converted with Identity.createFrom, and hands it to a new facade on
 * create. If create is called before horarioLaboral, the facade receives a null identity.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralFacadeBuilder;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;

public class ANSHorarioLaboralFacadeBuilder implements IANSHorarioLaboralFacadeBuilder {

	private Identity<HorarioLaboralEntity> horarioLaboral;

	@Override
	public ANSHorarioLaboralFacadeBuilder horarioLaboral(Long idHorarioLaboral) {
		this.horarioLaboral = Identity.createFrom(idHorarioLaboral);
		return this;
	}

	public IANSHorarioLaboralFacade create() {
		return new ANSHorarioLaboralFacade(this.horarioLaboral);
	}

}
