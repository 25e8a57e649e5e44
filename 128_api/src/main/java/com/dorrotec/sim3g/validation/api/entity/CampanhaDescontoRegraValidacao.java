/*
 * Sets up validation for a CampanhaDescontoRegra with two not-null rules. The id is boxed into a
 * new Long and idnDescontoEditavel into a new Byte, both read straight from the entity's getters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaDescontoRegra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaDescontoRegraValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampanhaDescontoRegra campanhaDescontoRegra = (CampanhaDescontoRegra) entity;
		get("idCampanhaDescontoRegra")
			.add(new NotNullValidator())
			.value(new Long(campanhaDescontoRegra.getIdCampanhaDescontoRegra()));
		get("idnDescontoEditavel")
			.add(new NotNullValidator())
			.value(new Byte(campanhaDescontoRegra.getIdnDescontoEditavel()));
		
		
	}
}
