/*
 * Registers non-null rules for the identifier, the product and the linked receituario of a
 * ProdutoReceituaProduto, using one get, add, value chain per property.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoReceituaProdutoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituaProduto 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituaProduto)target;

		get ("idProdutoReceituaProduto")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoReceituaProduto()));
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
		get ("produtoReceituario")
			.add(new NotNullValidator())
			.value(entity.getProdutoReceituario());
			
	}

}
