/*
 * Sets up validation for a CampDescCombo, with one rule: a not-null check on idCampDescCombo,
 * whose value is the entity's id wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampDescCombo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampDescComboValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampDescCombo campDescCombo = (CampDescCombo) entity;
		get("idCampDescCombo")
			.add(new NotNullValidator())
			.value(new Long(campDescCombo.getIdCampDescCombo()));
		
		
	}
}
