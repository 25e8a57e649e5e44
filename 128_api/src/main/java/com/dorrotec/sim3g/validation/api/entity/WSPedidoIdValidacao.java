/*
 * Validation for a WSPedidoId entity: configure casts the incoming object and registers a single
 * NotNullValidator on idWSPedidoId wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSPedidoIdValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WSPedidoId object = (WSPedidoId) value;

		get("idWSPedidoId")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWSPedidoId()));

	}
}
