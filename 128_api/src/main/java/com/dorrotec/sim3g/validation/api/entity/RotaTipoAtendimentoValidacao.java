/*
 * Requires four values of a RotaTipoAtendimento to be non-null: the id boxed as Long, idnPadrao
 * boxed as Byte, and the rota and tipoAtendimento references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RotaTipoAtendimentoValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// Passing an object that is not a RotaTipoAtendimento fails here with ClassCastException.
		final RotaTipoAtendimento rotaTipoAtendimento = (RotaTipoAtendimento) object;
		
		get("idRotaTipoAtendimento")
			.add(new NotNullValidator())
			.value(new Long(rotaTipoAtendimento.getIdRotaTipoAtendimento()));

		get("idnPadrao")
			.add(new NotNullValidator())
			.value(new Byte(rotaTipoAtendimento.getIdnPadrao()));

		get("rota")
			.add(new NotNullValidator())
			.value(rotaTipoAtendimento.getRota());

		get("tipoAtendimento")
			.add(new NotNullValidator())
			.value(rotaTipoAtendimento.getTipoAtendimento());
	}

}
