/*
 * Validation for a CampBrindeProduto entity has a single rule, that its id, wrapped in a Long,
 * must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampBrindeProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampBrindeProdutoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException for any other type.
		CampBrindeProduto entity = (CampBrindeProduto) ent;
		
		get("idCampBrindeProduto").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCampBrindeProduto()));//LongPK

	}
}
