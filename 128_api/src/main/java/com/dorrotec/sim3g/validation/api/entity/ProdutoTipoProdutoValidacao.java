/*
 * Sets non-null rules for a ProdutoTipoProduto on its identifier and on its tipoProduto and
 * produto links; the link values are passed to value exactly as the getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoTipoProdutoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoTipoProduto 	entity = (ProdutoTipoProduto)target;

		get ("idProdutoTipoProduto")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoTipoProduto()));
			
		get ("tipoProduto")
			.add(new NotNullValidator())
			.value(entity.getTipoProduto());
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
	}

}
