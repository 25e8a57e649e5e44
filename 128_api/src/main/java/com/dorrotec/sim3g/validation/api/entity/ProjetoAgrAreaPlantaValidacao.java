/*
 * Sets rules for a ProjetoAgrAreaPlanta: a non-null identifier and projetoAgricolaArea link, then
 * length caps on codigo, descricao and observacaoIntegracao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrAreaPlantaValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaPlanta 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaPlanta)target;

		get ("idProjetoAgrAreaPlanta")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrAreaPlanta()));
			
		// The area link goes in as returned by its getter, without boxing.
		get ("projetoAgricolaArea")
			.add(new NotNullValidator())
			.value(entity.getProjetoAgricolaArea());
			
		// codigo is capped at 20, a quarter of the 80 allowed for the two text properties after
		// it; a 21-long codigo fails.
		get ("codigo")
			.add(new LengthValidator()
				.max(20) )
			.value(entity.getCodigo());
			
		get ("descricao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getDescricao());
			
		get ("observacaoIntegracao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getObservacaoIntegracao());
			
	}

}
