/*
 * Checks a MetaFilial entity with a single rule: idMetaFilial must not be null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetaFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetaFilialValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		// An object of another type throws ClassCastException here, and a null object throws
		// NullPointerException at the getter.
		MetaFilial entity = (MetaFilial)object;

		this.get("idMetaFilial")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetaFilial()));

	}

}
