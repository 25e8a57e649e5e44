/*
 * Validation for a WsAmbiente record: configure casts the argument and requires the Long-wrapped
 * id with NotNullValidator. It gives sglAmbiente both a LengthValidator max 10 and a
 * NotEmptyStringValidator, and bounds descricao at max 80 with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WsAmbienteValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WsAmbiente object = (WsAmbiente) value;

		get("idWsAmbiente")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWsAmbiente()));

		get("sglAmbiente")
				.add(new LengthValidator()
						.max(10))
				.add(new NotEmptyStringValidator())
				.value(object.getSglAmbiente());

		get("descricao")
				.add(new LengthValidator()
						.max(80))
				.value(object.getDescricao());

	}
}
