/*
 * Checks a MetaUsuario entity with a single rule: idMetaUsuario must not be null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MetaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MetaUsuarioValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		// An object of another type throws ClassCastException here, and a null object throws
		// NullPointerException when getIdMetaUsuario is called.
		MetaUsuario entity = (MetaUsuario)object;

		this.get("idMetaUsuario")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMetaUsuario()));

	}

}
