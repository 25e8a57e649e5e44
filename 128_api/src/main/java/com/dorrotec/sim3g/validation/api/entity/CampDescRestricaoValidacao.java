/*
 * Sets up validation for a CampDescRestricao, with a single not-null rule on idCampDescRestricao
 * fed by the id boxed into a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampDescRestricao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampDescRestricaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampDescRestricao campDescRestricao = (CampDescRestricao) entity;
		get("idCampDescRestricao")
			.add(new NotNullValidator())
			.value(new Long(campDescRestricao.getIdCampDescRestricao()));
		
		
	}
}
