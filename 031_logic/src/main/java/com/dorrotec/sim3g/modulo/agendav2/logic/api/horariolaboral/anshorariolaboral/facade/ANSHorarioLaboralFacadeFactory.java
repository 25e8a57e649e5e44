/*
 * Each create call returns a new, empty builder, and horarioLaboral must be set on it before it
 * builds a facade.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralFacadeBuilder;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral.IANSHorarioLaboralFacadeFactory;

public class ANSHorarioLaboralFacadeFactory implements IANSHorarioLaboralFacadeFactory  {

	public IANSHorarioLaboralFacadeBuilder create() {
		return new ANSHorarioLaboralFacadeBuilder();
	}
}
