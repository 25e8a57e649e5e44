/*
 * Validation for a WSPedidoIdNext entity: configure casts the incoming object and registers one
 * rule, a NotNullValidator on idWSPedidoIdNext wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSPedidoIdNext;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSPedidoIdNextValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSPedidoIdNext object = (WSPedidoIdNext) value;

		get("idWSPedidoIdNext")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSPedidoIdNext()));

	}
}
