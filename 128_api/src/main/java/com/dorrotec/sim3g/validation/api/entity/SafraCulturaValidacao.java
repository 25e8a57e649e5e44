/*
 * Requires a SafraCultura to have a non-null boxed id and non-null safra and cultura references;
 * no length or string rules are configured.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SafraCulturaValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		// The cast throws ClassCastException for other types.
		final SafraCultura safraCultura = (SafraCultura) object;
		
		get("idSafraCultura")
			.add(new NotNullValidator())
			.value(new Long(safraCultura.getIdSafraCultura()));

		get("safra")
			.add(new NotNullValidator())
			.value(safraCultura.getSafra());

		get("cultura")
			.add(new NotNullValidator())
			.value(safraCultura.getCultura());
	}

}
