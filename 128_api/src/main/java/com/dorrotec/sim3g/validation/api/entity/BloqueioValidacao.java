/*
 * Validation for a block record requires a non-null id and bounds observacao to a length of 4000,
 * with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Bloqueio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BloqueioValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException if the argument is not this entity type.
		Bloqueio entity = (Bloqueio) ent;
		
		get("idBloqueio").
			add(new NotNullValidator()).
			value(new Long(entity.getIdBloqueio()));//LongPK

		get("observacao").
			add(new LengthValidator().max(new Long(4000))).
			value(entity.getObservacao());

	}
}
