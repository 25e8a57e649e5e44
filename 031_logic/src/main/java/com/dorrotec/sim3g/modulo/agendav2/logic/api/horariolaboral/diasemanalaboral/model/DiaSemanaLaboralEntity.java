/*
 * Wraps a DiaSemanaLaboral record, one weekday assigned to a working-hour schedule, as a logic
 * entity. The weekday passes through as a raw long with no range check. EntityHelper converts the
 * schedule link between HorarioLaboralEntity and the stored record in both directions.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.diasemanalaboral.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;

public class DiaSemanaLaboralEntity extends AEntity<DiaSemanaLaboral> {

	public DiaSemanaLaboralEntity(DiaSemanaLaboral dbEntity) {
		super(dbEntity);
	}

	public DiaSemanaLaboralEntity() {
		super(new DiaSemanaLaboral());
	}

	public HorarioLaboralEntity getHorarioLaboral() {
		return EntityHelper.getEntity(dbEntity.getHorarioLaboral(), HorarioLaboralEntity.class);
	}

	public long getDiaSemana() {
		return dbEntity.getDiaSemana();
	}

	public void setDiaSemana(long diaSemana) {
		dbEntity.setDiaSemana(diaSemana);
	}

	public void setHorarioLaboral(HorarioLaboralEntity horarioLaboral) {
		dbEntity.setHorarioLaboral(EntityHelper.getDbEntity(horarioLaboral));
	}

}
