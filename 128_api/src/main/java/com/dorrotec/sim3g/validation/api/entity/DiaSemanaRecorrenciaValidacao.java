/*
 * Defines the validation rules for a DiaSemanaRecorrencia. The id and its agendaRecorrencia must
 * be non-null. diaSemana is handled as text with an 80 length cap, unlike the Long-wrapped
 * diaSemana in DiaSemanaLaboralValidacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DiaSemanaRecorrencia
 */
public class DiaSemanaRecorrenciaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// Cast to the entity type. Any other argument throws ClassCastException.
		DiaSemanaRecorrencia obj = (DiaSemanaRecorrencia) object;

		get("idDiaSemanaRecorrencia").add(new NotNullValidator()).value(new Long(obj.getIdDiaSemanaRecorrencia()));
		get("agendaRecorrencia").add(new NotNullValidator()).value(obj.getAgendaRecorrencia());
		get("diaSemana").add(new LengthValidator().max(80)).value(obj.getDiaSemana());

	}
}
