/*
 * Registers field rules for a working schedule: a description at most 80 long and non-empty, and
 * start and end hours at most 8 and non-empty. The id, the hour-bank and overtime flags and the
 * ordering number must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class HorarioLaboralValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unused")
	protected void configure(Object value) {
		// The two flags are wrapped in new Byte and the order in new Long, which give non-null
		// objects or throw. The flags go through NotNullValidator rather than IdnValidator.
		HorarioLaboral model = (HorarioLaboral) value;
		get("idHorarioLaboral").add(new NotNullValidator()).value(
				new Long(model.getIdHorarioLaboral()));

		get("descricao").add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator()).value(model.getDescricao());

		get("horaInicio").add(new LengthValidator().max(8))
				.add(new NotEmptyStringValidator()).value(model.getHoraInicio());

		get("horaFim").add(new LengthValidator().max(8))
				.add(new NotEmptyStringValidator()).value(model.getHoraFim());

		get("idnBancoHoras").add(new NotNullValidator()).value(
				new Byte(model.getIdnBancoHoras()));

		get("idnHoraExtra").add(new NotNullValidator()).value(
				new Byte(model.getIdnHoraExtra()));

		get("ordem").add(new NotNullValidator()).value(
				new Long(model.getOrdem()));
	}
}
