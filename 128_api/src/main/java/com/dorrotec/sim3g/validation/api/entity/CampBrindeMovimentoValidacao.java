/*
 * Validation for a CampBrindeMovimento entity has a single rule, that its id, wrapped in a Long,
 * must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampBrindeMovimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampBrindeMovimentoValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		// The cast throws ClassCastException for any other type.
		CampBrindeMovimento entity = (CampBrindeMovimento) ent;
		
		get("idCampBrindeMovimento").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCampBrindeMovimento()));//LongPK

	}
}
