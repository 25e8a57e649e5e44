/*
 * Builds DiaSemanaLaboralEntity wrappers for DiaSemanaLaboral records through the generic builder,
 * which is given only the wrapper class.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model;

import com.dorrotec.model.api.GenericBuilder;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;

public class DiaSemanaLaboralBuilder extends GenericBuilder<DiaSemanaLaboralEntity, DiaSemanaLaboral> {
	public DiaSemanaLaboralBuilder() {
		super(DiaSemanaLaboralEntity.class);
	}
}
