/*
 * Sets up validation for a CampanhaDescontoCombo, with a single not-null rule on
 * idCampanhaDescontoCombo whose value is the id wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoCombo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaDescontoComboValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampanhaDescontoCombo campanhaDescontoCombo = (CampanhaDescontoCombo) entity;
		get("idCampanhaDescontoCombo")
			.add(new NotNullValidator())
			.value(new Long(campanhaDescontoCombo.getIdCampanhaDescontoCombo()));
		
		
	}
}
