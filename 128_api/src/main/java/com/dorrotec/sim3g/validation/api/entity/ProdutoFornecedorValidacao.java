/*
 * Registers ProdutoFornecedor rules: the id, boxed into a new Long, and the produto and
 * parceiroFornecedor references must each pass a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoFornecedor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoFornecedorValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		// Passing another entity type throws ClassCastException at this cast, before any rule is
		// registered.
		ProdutoFornecedor bean = (ProdutoFornecedor) object;
		this.get("idProdutoFornecedor").add(new NotNullValidator()).value(new Long(bean.getIdProdutoFornecedor()));
		this.get("produto").add(new NotNullValidator()).value(bean.getProduto());
		this.get("parceiroFornecedor").add(new NotNullValidator()).value(bean.getParceiroFornecedor());
	}
}
