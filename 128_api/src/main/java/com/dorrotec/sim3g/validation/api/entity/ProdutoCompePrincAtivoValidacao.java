/*
 * Casts the object to ProdutoCompePrincAtivo and registers a single rule: a not-null check on its
 * id, which is boxed with new Long before it reaches value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompePrincAtivo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoCompePrincAtivoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoCompePrincAtivo bean = (ProdutoCompePrincAtivo) object;
		this.get("idProdutoCompePrincAtivo").add(new NotNullValidator()).value(new Long(bean.getIdProdutoCompePrincAtivo()));
	}
}
