/*
 * Sets up validation for a CampanhaDescontoGrupoCombo, with a single not-null rule on
 * idCampanhaDescontoGrupoCombo whose value is the entity's id wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoGrupoCombo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaDescontoGrupoComboValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampanhaDescontoGrupoCombo campanhaDescontoGrupoCombo = (CampanhaDescontoGrupoCombo) entity;
		get("idCampanhaDescontoGrupoCombo")
			.add(new NotNullValidator())
			.value(new Long(campanhaDescontoGrupoCombo.getIdCampanhaDescontoGrupoCombo()));
		
		
	}
}
