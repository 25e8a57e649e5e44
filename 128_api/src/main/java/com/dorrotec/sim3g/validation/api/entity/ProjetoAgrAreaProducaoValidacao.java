/*
 * Sets rules for a ProjetoAgrAreaProducao: only the identifier is required, while
 * observacaoIntegracao, hora and observacao carry length caps of 80, 8 and 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrAreaProducaoValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao)target;

		get ("idProjetoAgrAreaProducao")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrAreaProducao()));
			
		get ("observacaoIntegracao")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getObservacaoIntegracao());
			
		// With a cap of 8, an 8-long hora passes and a 9-long one fails; no non-null rule is set
		// on it.
		get ("hora")
			.add(new LengthValidator()
				.max(8) )
			.value(entity.getHora());
			
		get ("observacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getObservacao());
			
	}

}
