/*
 * Sets rules for a ProdutoRecomendaImagem: a non-null identifier, an 80 length cap on the
 * description and a far larger cap on the image.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoRecomendaImagemValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem)target;

		get ("idProdutoRecomendaImagem")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoRecomendaImagem()));
			
		get ("descricao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getDescricao());
			
		get ("imagem")
			.add(new LengthValidator()
				.max(5242880) )
			.value(entity.getImagem());
			
	}

}
