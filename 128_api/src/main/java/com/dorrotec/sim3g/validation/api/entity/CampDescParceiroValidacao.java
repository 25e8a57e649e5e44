/*
 * Sets up validation for a CampDescParceiro, with a single not-null rule on idCampDescParceiro fed
 * by the boxed id.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampDescParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampDescParceiroValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// A null entity passes this cast, but the getter call just after it throws
		// NullPointerException.
		CampDescParceiro campDescParceiro = (CampDescParceiro) entity;
		get("idCampDescParceiro")
			.add(new NotNullValidator())
			.value(new Long(campDescParceiro.getIdCampDescParceiro()));
		
		
	}
}
