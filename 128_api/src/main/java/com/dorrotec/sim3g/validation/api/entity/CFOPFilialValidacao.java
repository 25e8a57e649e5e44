/*
 * Validation for the entity linking a CFOP to a branch location requires that the id and both
 * references be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CFOPFilial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CFOPFilialValidacao extends EntityValidatorTemplate {
	@SuppressWarnings("unchecked")
	@Override
	protected void configure(Object ent) {
		CFOPFilial entity = (CFOPFilial) ent;
		
		get("idCFOPFilial").
			add(new NotNullValidator()).
			value(new Long(entity.getIdCFOPFilial()));//LongPK

		get("CFOP").
			add(new NotNullValidator()).
			value(entity.getCFOP());

		get("localFilial").
			add(new NotNullValidator()).
			value(entity.getLocalFilial());

	}
}
