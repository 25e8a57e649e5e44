/*
 * Sets rules for a ProjetoAgrAreaSemente: a non-null identifier and projetoAgricolaArea link, an
 * 80 cap on numeroAreaSemente and 4000 caps on three free-text descriptions.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrAreaSementeValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente)target;

		get ("idProjetoAgrAreaSemente")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrAreaSemente()));
			
		// The area link is passed as returned, while the identifier above is boxed into a new
		// Long.
		get ("projetoAgricolaArea")
			.add(new NotNullValidator())
			.value(entity.getProjetoAgricolaArea());
			
		get ("numeroAreaSemente")
			.add(new LengthValidator()
				.max(80) )
			.value(entity.getNumeroAreaSemente());
			
		get ("observacao")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getObservacao());
			
		// The three 4000 caps are set independently, so each description may reach 4000 on its
		// own, and a value of 4001 in any one fails.
		get ("descricaoNaoConformidade")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getDescricaoNaoConformidade());
			
		get ("descricaoMedidaCorretiva")
			.add(new LengthValidator()
				.max(4000) )
			.value(entity.getDescricaoMedidaCorretiva());
			
	}

}
