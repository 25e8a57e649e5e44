/*
 * Registers non-null rules for the identifier and both linked records of a ProdutoRecProAplicacao,
 * feeding each value from the entity's getters into the inherited template.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoRecProAplicacaoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	// A target of any other class throws ClassCastException here, before any rule is registered.
	com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao)target;

		get ("idProdutoRecProAplicacao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoRecProAplicacao()));
			
		get ("produtoRecomendado")
			.add(new NotNullValidator())
			.value(entity.getProdutoRecomendado());
			
		get ("produtoAplicacao")
			.add(new NotNullValidator())
			.value(entity.getProdutoAplicacao());
			
	}

}
