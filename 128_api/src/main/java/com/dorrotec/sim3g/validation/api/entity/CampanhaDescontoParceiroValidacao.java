/*
 * Sets up validation for a CampanhaDescontoParceiro, with a single not-null rule on
 * idCampanhaDescontoParceiro whose value is the entity's id wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaDescontoParceiroValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampanhaDescontoParceiro campanhaDescontoParceiro = (CampanhaDescontoParceiro) entity;
		get("idCampanhaDescontoParceiro")
			.add(new NotNullValidator())
			.value(new Long(campanhaDescontoParceiro.getIdCampanhaDescontoParceiro()));
		
		
	}
}
