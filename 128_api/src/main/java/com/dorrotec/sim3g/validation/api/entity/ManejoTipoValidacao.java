/*
 * Registers the rules for a ManejoTipo entity: the id must be present, descricao must be non-empty
 * and at most 100 long, and observacao has only a 500 limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ManejoTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class ManejoTipoValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		ManejoTipo entity = (ManejoTipo)object;

		this.get("idManejoTipo")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdManejoTipo()));

		// descricao has both a length cap and a non-empty check, so an empty string fails even
		// though it is within the 100 limit.
		this.get("descricao")
			.add(new LengthValidator().max(100))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		this.get("observacao")
			.add(new LengthValidator().max(500))
			.value(entity.getObservacao());

	}

}
