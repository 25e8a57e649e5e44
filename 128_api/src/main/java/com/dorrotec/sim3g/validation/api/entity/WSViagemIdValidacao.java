/*
 * Validation for a WSViagemId entity: configure casts the incoming object and registers a single
 * NotNullValidator on idWSViagemId wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSViagemIdValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSViagemId object = (WSViagemId) value;

		get("idWSViagemId")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSViagemId()));

	}
}
