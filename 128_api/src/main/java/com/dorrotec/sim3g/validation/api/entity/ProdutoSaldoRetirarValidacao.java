/*
 * Sets a single rule for a ProdutoSaldoRetirar: its identifier, boxed into a new Long, must not be
 * null; no other property is checked here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoSaldoRetirar;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoSaldoRetirarValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoSaldoRetirar 	entity = (ProdutoSaldoRetirar)target;

		get ("idProdutoSaldoRetirar")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoSaldoRetirar()));
			
	}

}
