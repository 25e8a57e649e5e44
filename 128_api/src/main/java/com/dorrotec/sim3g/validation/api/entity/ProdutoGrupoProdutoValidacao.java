/*
 * Validates ProdutoGrupoProduto by requiring its boxed id and both of its references, produto and
 * grupoProduto, with one NotNullValidator per entry.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoGrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoGrupoProdutoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoGrupoProduto bean = (ProdutoGrupoProduto) object;
		// The rules are registered in the order id, produto, grupoProduto, each on its own get
		// call.
		this.get("idProdutoGrupoProduto").add(new NotNullValidator()).value(new Long(bean.getIdProdutoGrupoProduto()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("grupoProduto").add(new NotNullValidator()).value(bean.getGrupoProduto());
	}
}
