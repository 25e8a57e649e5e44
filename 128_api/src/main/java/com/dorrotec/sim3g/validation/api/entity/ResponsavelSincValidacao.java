/*
 * Declares the field rules for a ResponsavelSinc: nome, telefone and email each get a length cap
 * plus a non-empty check, observacao only a cap of 500, and the two numeric fields a not-null
 * check on their boxed values.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ResponsavelSinc;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ResponsavelSincValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// new Long and new Byte below wrap the getter results into objects before handing them to
		// value, so each boxed value passed on is a non-null object.
		final ResponsavelSinc responsavelSinc = (ResponsavelSinc) object;
		
		get("idResponsavelSinc")
			.add(new NotNullValidator())
			.value(new Long(responsavelSinc.getIdResponsavelSinc()));

		get("nome")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(responsavelSinc.getNome());

		get("telefone")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(responsavelSinc.getTelefone());

		get("email")
			.add(new LengthValidator().max(200))
			.add(new NotEmptyStringValidator())
			.value(responsavelSinc.getEmail());

		get("observacao")
			.add(new LengthValidator().max(500))
			.value(responsavelSinc.getObservacao());

		get("idnResponsavel")
			.add(new NotNullValidator())
			.value(new Byte(responsavelSinc.getIdnResponsavel()));
	}

}
