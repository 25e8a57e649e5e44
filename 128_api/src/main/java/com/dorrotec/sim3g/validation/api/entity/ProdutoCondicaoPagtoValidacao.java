/*
 * Registers ProdutoCondicaoPagto rules: the boxed id, the condicaoPagamento reference and the
 * produto reference must each pass a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoCondicaoPagto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoCondicaoPagtoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// A null object survives this cast and then throws NullPointerException on the first
		// getter call.
		ProdutoCondicaoPagto bean = (ProdutoCondicaoPagto) object;
		this.get("idProdutoCondicaoPagto").add(new NotNullValidator()).value(new Long(bean.getIdProdutoCondicaoPagto()));
		this.get("condicaoPagamento").add(new NotNullValidator()).value(bean.getCondicaoPagamento());
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
	}
}
