/*
 * Sets non-null rules for a ProjetoAgrArFinanciada on its identifier and on its
 * projetoAgricolaArea link; the link is passed to value as returned, the identifier boxed into a
 * new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrArFinanciadaValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada)target;

		get ("idProjetoAgrArFinanciada")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrArFinanciada()));
			
		get ("projetoAgricolaArea")
			.add(new NotNullValidator())
			.value(entity.getProjetoAgricolaArea());
			
	}

}
