/*
 * Validation for a WVesProduto entity: configure casts the incoming object and registers one rule,
 * a NotNullValidator on idWVesProduto wrapped in a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WVesProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WVesProduto object = (WVesProduto) value;

		get("idWVesProduto")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWVesProduto()));

	}
}
