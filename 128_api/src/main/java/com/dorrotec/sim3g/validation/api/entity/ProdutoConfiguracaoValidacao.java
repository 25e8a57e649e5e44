/*
 * Casts the object to ProdutoConfiguracao and registers just one rule, a NotNullValidator on the
 * id, which is first boxed into a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoConfiguracao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoConfiguracaoValidacao extends EntityValidatorTemplate {
	protected void configure(final Object object) {
		ProdutoConfiguracao bean = (ProdutoConfiguracao) object;
		this.get("idProdutoConfiguracao").add(new NotNullValidator()).value(new Long(bean.getIdProdutoConfiguracao()));
	}
}
