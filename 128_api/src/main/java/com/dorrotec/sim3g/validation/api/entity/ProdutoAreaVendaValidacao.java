/*
 * Casts the object to ProdutoAreaVenda and registers only a not-null check on its id, which is
 * boxed into a new Long before being handed to value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoAreaVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoAreaVendaValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoAreaVenda bean = (ProdutoAreaVenda) object;
		this.get("idProdutoAreaVenda").add(new NotNullValidator()).value(new Long(bean.getIdProdutoAreaVenda()));
	}
}
