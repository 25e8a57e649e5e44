/*
 * Sets non-null rules for a ProdutoTipologia on its identifier, its product link and its tipologia
 * link, one get, add, value chain per property.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoTipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoTipologiaValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoTipologia 	entity = (ProdutoTipologia)target;

		get ("idProdutoTipologia")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoTipologia()));
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
		get ("tipologia")
			.add(new NotNullValidator())
			.value(entity.getTipologia());
			
	}

}
