/*
 * Validates ProdutoImposto by requiring its boxed id and both of its references, produto and
 * imposto, each with its own NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoImposto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoImpostoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// A null object passes this cast and then fails on getIdProdutoImposto with
		// NullPointerException.
		ProdutoImposto bean = (ProdutoImposto) object;
		this.get("idProdutoImposto").add(new NotNullValidator()).value(new Long(bean.getIdProdutoImposto()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("imposto").add(new NotNullValidator()).value(bean.getImposto());
	}
}
