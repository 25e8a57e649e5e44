/*
 * Sets rules for a ProjetoAgrAreaLocacao: a non-null identifier and projetoAgricolaArea link, plus
 * length caps of 80, 10 and 4000 on three text properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrAreaLocacaoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao)target;

		get ("idProjetoAgrAreaLocacao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrAreaLocacao()));
			
		get ("observacaoIntegracao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getObservacaoIntegracao());
			
		// sglTipoAcordoPagamento has the tightest cap at 10, so an 11-long value fails.
		get ("sglTipoAcordoPagamento")
			.add(new LengthValidator()
				.max(10) )
			.value(entity.getSglTipoAcordoPagamento());
			
		get ("observacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getObservacao());
			
		// The area link is registered last; only it and the identifier get non-null rules.
		get ("projetoAgricolaArea")
			.add(new NotNullValidator())
			.value(entity.getProjetoAgricolaArea());
			
	}

}
