/*
 * Checks a LocalVinculoLocal entity: configure casts the object it is given and registers a single
 * rule, a not-null check on idLocalVinculoLocal.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalVinculoLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class LocalVinculoLocalValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		// An object of any other type throws ClassCastException here; a null passes the cast but
		// throws NullPointerException at the getter call below.
		LocalVinculoLocal entity = (LocalVinculoLocal)object;

		this.get("idLocalVinculoLocal")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdLocalVinculoLocal()));

	}

}
