/*
 * Sets rules for a ProjetoAgrAreaLocatario: a non-null identifier and projetoAgrAreaLocacao link,
 * and length caps of 80 and 4000 on its two text properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrAreaLocatarioValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario)target;

		get ("idProjetoAgrAreaLocatario")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrAreaLocatario()));
			
		get ("observacaoIntegracao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getObservacaoIntegracao());
			
		get ("observacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getObservacao());
			
		// The parent is a ProjetoAgrAreaLocacao, whose own validator in turn requires its
		// projetoAgricolaArea link.
		get ("projetoAgrAreaLocacao")
			.add(new NotNullValidator())
			.value(entity.getProjetoAgrAreaLocacao());
			
	}

}
