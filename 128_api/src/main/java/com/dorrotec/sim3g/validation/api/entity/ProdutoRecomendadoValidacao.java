/*
 * Sets rules for a ProdutoRecomendado: the identifier gets a non-null rule, and the five other
 * properties get only length caps, from 8 for hora to 4000 for modoAplicacao and observacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoRecomendadoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	ProdutoRecomendado 	entity = (ProdutoRecomendado)target;

		get ("idProdutoRecomendado")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProdutoRecomendado()));
			
		get ("descricao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getDescricao());
			
		get ("modoAplicacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getModoAplicacao());
			
		get ("observacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getObservacao());
			
		get ("observacaoIntegracao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getObservacaoIntegracao());
			
		// With a cap of 8, an 8-long value passes and a 9-long one fails; no non-null rule is set
		// here.
		get ("hora")
			.add(new LengthValidator()
				.max(8) )
			.value(entity.getHora());
			
	}

}
