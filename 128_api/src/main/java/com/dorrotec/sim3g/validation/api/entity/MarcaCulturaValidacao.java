/*
 * Requires a MarcaCultura entity to have an id and both linked objects, marca and cultura. No text
 * limits apply.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MarcaCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MarcaCulturaValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MarcaCultura entity = (MarcaCultura)object;

		this.get("idMarcaCultura")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMarcaCultura()));

		// marca and cultura are checked only for presence, and the fields inside those objects are
		// not validated here.
		this.get("marca")
			.add(new NotNullValidator())
			.value(entity.getMarca());

		this.get("cultura")
			.add(new NotNullValidator())
			.value(entity.getCultura());

	}

}
