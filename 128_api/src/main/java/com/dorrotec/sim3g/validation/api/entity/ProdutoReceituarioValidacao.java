/*
 * Sets rules for a ProdutoReceituario: a non-null identifier, an 80 length cap on the commercial
 * name, and both a cap and a non-empty rule on the description.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoReceituarioValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario)target;

		get ("idProdutoReceituario")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoReceituario()));
			
		get ("nomeComercial")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getNomeComercial());
			
		// Two rules share this property, so an empty string passes the 80 cap but is still
		// rejected by the non-empty rule.
		get ("descricao")
			.add(new LengthValidator()
				.max(80) )
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());
			
	}

}
