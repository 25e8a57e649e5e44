/*
 * Sets non-null rules for a ProdutoSimilar on its identifier and on both product links, produto
 * and similar, so each end of the pair gets its own rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoSimilar;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoSimilarValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoSimilar 	entity = (ProdutoSimilar)target;

		get ("idProdutoSimilar")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoSimilar()));
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
		get ("similar")
			.add(new NotNullValidator())
			.value(entity.getSimilar());
			
	}

}
