/*
 * Sets up validation for a CampDescGrupo, with one rule: a not-null check on idCampDescGrupo,
 * whose value is the entity's id wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampDescGrupo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampDescGrupoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampDescGrupo campDescGrupo = (CampDescGrupo) entity;
		get("idCampDescGrupo")
			.add(new NotNullValidator())
			.value(new Long(campDescGrupo.getIdCampDescGrupo()));
		
		
	}
}
