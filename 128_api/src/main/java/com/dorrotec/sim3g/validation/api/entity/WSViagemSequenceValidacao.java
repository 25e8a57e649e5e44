/*
 * Validation for a WSViagemSequence entity: configure casts the incoming object, then registers a
 * NotNullValidator on the Long-wrapped id and a LengthValidator with max 255 on serial. Each field
 * is looked up by name with get, given its rules with add, then handed its value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSViagemSequenceValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSViagemSequence object = (WSViagemSequence) value;

		get("idWSViagemSequence")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSViagemSequence()));

		get("serial")
				.add(new LengthValidator()
						.max(255))
				.value(object.getSerial());

	}
}
