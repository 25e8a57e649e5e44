/*
 * Sets rules for a ProdutoVersao: a non-null identifier and a 15 length cap on versao, so a
 * 16-long versao fails, while an absent one meets no non-null rule here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ProdutoVersao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoVersaoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoVersao 	entity = (ProdutoVersao)target;

		get ("idProdutoVersao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoVersao()));
			
		get ("versao")
			.add(new LengthValidator()
				.max(15) )
			.value(entity.getVersao());
			
	}

}
