/*
 * Validation for a WSViagemIdNext entity: configure casts the incoming object and registers one
 * rule, a NotNullValidator on idWSViagemIdNext wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSViagemIdNext;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSViagemIdNextValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSViagemIdNext object = (WSViagemIdNext) value;

		get("idWSViagemIdNext")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSViagemIdNext()));

	}
}
