/*
 * Validates a ProdutoConjunto by requiring its boxed id and its two references, conjunto and
 * produto, each checked by its own NotNullValidator instance.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoConjuntoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// Any object other than a ProdutoConjunto makes this cast throw ClassCastException before
		// any rule is registered.
		ProdutoConjunto bean = (ProdutoConjunto) object;
		this.get("idProdutoConjunto").add(new NotNullValidator()).value(new Long(bean.getIdProdutoConjunto()));
		this.get("conjunto").add(new NotNullValidator()).value(bean.getConjunto());
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
	}
}
