/*
 * Wraps an ANSHorarioLaboral record as a logic entity; the record links a service level agreement
 * to a working-hour schedule. The getters turn the stored associations into
 * AcordoNivelServicoEntity and HorarioLaboralEntity through EntityHelper, and the setters unwrap
 * them back into the record. The id-based setters load their target by primary key from
 * Repository, which is how ANSHorarioLaboralParser fills an entity from a TO.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.anshorariolaboral.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Repository;
import com.dorrotec.sim3g.entity.api.model.chamado.ANSHorarioLaboral;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.acordonivelservico.model.AcordoNivelServicoEntity;
import com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.model.HorarioLaboralEntity;

public class ANSHorarioLaboralEntity extends AEntity<ANSHorarioLaboral> {

	public ANSHorarioLaboralEntity(ANSHorarioLaboral dbEntity) {
		super(dbEntity);
	}

	public ANSHorarioLaboralEntity() {
		super(new ANSHorarioLaboral());
	}

	public AcordoNivelServicoEntity getAcordoNivelServico() {
		return EntityHelper.getEntity(dbEntity.getAcordoNivelServico(), AcordoNivelServicoEntity.class);
	}

	public HorarioLaboralEntity getHorarioLaboral() {
		return EntityHelper.getEntity(dbEntity.getHorarioLaboral(), HorarioLaboralEntity.class);
	}

	public void setAcordoNivelServico(AcordoNivelServicoEntity acordoNivelServico) {
		dbEntity.setAcordoNivelServico(EntityHelper.getDbEntity(acordoNivelServico));
	}

	public void setHorarioLaboral(HorarioLaboralEntity horarioLaboral) {
		dbEntity.setHorarioLaboral(EntityHelper.getDbEntity(horarioLaboral));
	}

	/**
	 * A null id is ignored and leaves the current schedule link in place. Any other id is looked
	 * up by key and linked through setHorarioLaboral.
	 */
	public void setIdHorarioLaboral(Long idHorarioLaboral) {
		if (idHorarioLaboral != null) {
			setHorarioLaboral(Repository.get(HorarioLaboralEntity.class).getByPk(idHorarioLaboral));
		}
	}

	/**
	 * Same rule for the agreement: a null id keeps the current link.
	 */
	public void setIdAcordoNivelServico(Long id) {
		if (id != null) {
			setAcordoNivelServico(Repository.get(AcordoNivelServicoEntity.class).getByPk(id));
		}
	}

}
