/*
 * Defines the validation rules for a DescontoProduto. The id is its only registered field, checked
 * by a NotNullValidator under "idDescontoProduto".
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DescontoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * <b>Entidade</b>: DescontoProduto
 */
public class DescontoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		// The cast makes a non-DescontoProduto argument fail with ClassCastException before any
		// rule is registered.
		DescontoProduto obj = (DescontoProduto) object;

		get("idDescontoProduto").add(new NotNullValidator()).value(new Long(obj.getIdDescontoProduto()));

	}
}
