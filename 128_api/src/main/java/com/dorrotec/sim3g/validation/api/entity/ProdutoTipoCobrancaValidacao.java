/*
 * Sets non-null rules for a ProdutoTipoCobranca on its identifier, its tipoCobranca link and its
 * product link, registered in that order through the inherited get, add and value chain.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoTipoCobranca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoTipoCobrancaValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoTipoCobranca 	entity = (ProdutoTipoCobranca)target;

		get ("idProdutoTipoCobranca")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoTipoCobranca()));
			
		get ("tipoCobranca")
			.add(new NotNullValidator())
			.value(entity.getTipoCobranca());
			
		get ("produto")
			.add(new NotNullValidator())
			.value(entity.getProduto());
			
	}

}
