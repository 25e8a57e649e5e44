/*
 * Validation for a WVesPedidoEntrega entity: configure casts the incoming object and registers one
 * rule, a NotNullValidator on idWVesPedidoEntrega wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WVesPedidoEntregaValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WVesPedidoEntrega object = (WVesPedidoEntrega) value;

		get("idWVesPedidoEntrega")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWVesPedidoEntrega()));

	}
}
