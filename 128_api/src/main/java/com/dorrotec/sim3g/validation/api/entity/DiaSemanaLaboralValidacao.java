/*
 * Defines the validation rules for a DiaSemanaLaboral. The id and diaSemana are wrapped as Long,
 * and horarioLaboral is passed as returned; each is given a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DiaSemanaLaboral;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DiaSemanaLaboral
 */
public class DiaSemanaLaboralValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		DiaSemanaLaboral obj = (DiaSemanaLaboral) object;

		get("idDiaSemanaLaboral").add(new NotNullValidator()).value(new Long(obj.getIdDiaSemanaLaboral()));
		get("diaSemana").add(new NotNullValidator()).value(new Long(obj.getDiaSemana()));
		get("horarioLaboral").add(new NotNullValidator()).value(obj.getHorarioLaboral());

	}
}
