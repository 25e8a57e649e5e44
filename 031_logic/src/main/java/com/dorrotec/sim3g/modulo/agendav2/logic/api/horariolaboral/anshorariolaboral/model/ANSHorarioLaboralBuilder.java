/*
 * Builds ANSHorarioLaboralEntity wrappers around ANSHorarioLaboral records through the shared
 * generic builder, which is given only the wrapper class.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;

public class ANSHorarioLaboralBuilder extends GenericBuilder<ANSHorarioLaboralEntity, ANSHorarioLaboral> {
	public ANSHorarioLaboralBuilder() {
		super(ANSHorarioLaboralEntity.class);
	}
}
