/*
 * Sets non-null rules on the identifier and the linked product of a ProdutoRegiao, each chained
 * through get, add and value on the inherited template.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoRegiao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoRegiaoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoRegiao 	entity = (ProdutoRegiao)target;

		get ("idProdutoRegiao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoRegiao()));
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
	}

}
