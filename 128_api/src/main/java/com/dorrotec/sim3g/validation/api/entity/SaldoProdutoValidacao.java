/*
 * Configures a single rule for a SaldoProduto: the id, read from the entity and boxed as Long,
 * must be non-null; no other field is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.SaldoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SaldoProdutoValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		final SaldoProduto saldoProduto = (SaldoProduto) object;
		
		get("idSaldoProduto")
			.add(new NotNullValidator())
			.value(new Long(saldoProduto.getIdSaldoProduto()));
	}

}
