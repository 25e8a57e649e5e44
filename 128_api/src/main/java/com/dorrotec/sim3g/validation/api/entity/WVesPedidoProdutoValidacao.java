/*
 * Validation for a WVesPedidoProduto entity: configure casts the incoming object and registers one
 * rule, a NotNullValidator on idWVesPedidoProduto wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.vestuario.WVesPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WVesPedidoProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WVesPedidoProduto object = (WVesPedidoProduto) value;

		get("idWVesPedidoProduto")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWVesPedidoProduto()));

	}
}
