/*
 * Sets up validation for a CampanhaDescontoRestricao, with a single not-null rule on
 * idCampanhaDescontoRestricao whose value is the entity's id wrapped in a new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoRestricao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaDescontoRestricaoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampanhaDescontoRestricao campanhaDescontoRestricao = (CampanhaDescontoRestricao) entity;
		get("idCampanhaDescontoRestricao")
			.add(new NotNullValidator())
			.value(new Long(campanhaDescontoRestricao.getIdCampanhaDescontoRestricao()));
		
		
	}
}
