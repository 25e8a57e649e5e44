/*
 * Validation for a WVesTabelaPrecoProduto entity: configure casts the incoming object and
 * registers a single rule, a NotNullValidator on idWVesTabelaPrecoProduto wrapped in a Long before
 * it is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.vestuario.WVesTabelaPrecoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WVesTabelaPrecoProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object value) {
		WVesTabelaPrecoProduto object = (WVesTabelaPrecoProduto) value;

		get("idWVesTabelaPrecoProduto")
				.add(new NotNullValidator())
				.value(new Long(object.getIdWVesTabelaPrecoProduto()));

	}
}
