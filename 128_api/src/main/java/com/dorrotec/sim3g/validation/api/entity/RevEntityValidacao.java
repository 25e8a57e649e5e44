/*
 * Sets up validation for a RevEntity with a not-null rule on the boxed id and length caps of 8 for
 * hora and 15 for ambiente.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.RevEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class RevEntityValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// This configuration puts no presence requirement on hora or ambiente, only length limits.
		final RevEntity revEntity = (RevEntity) object;
		
		get("idRevEntity")
			.add(new NotNullValidator())
			.value(new Long(revEntity.getIdRevEntity()));

		get("hora")
			.add(new LengthValidator().max(8))
			.value(revEntity.getHora());

		get("ambiente")
			.add(new LengthValidator().max(15))
			.value(revEntity.getAmbiente());
	}

}
