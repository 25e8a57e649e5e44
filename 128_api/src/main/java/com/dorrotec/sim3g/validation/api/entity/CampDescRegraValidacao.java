/*
 * Sets up validation for a CampDescRegra with two not-null rules. The id is boxed into a Long and
 * the idnDescontoEditavel flag into a Byte before each is handed to value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampDescRegra;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampDescRegraValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampDescRegra campDescRegra = (CampDescRegra) entity;
		get("idCampDescRegra")
			.add(new NotNullValidator())
			.value(new Long(campDescRegra.getIdCampDescRegra()));
		get("idnDescontoEditavel")
			.add(new NotNullValidator())
			.value(new Byte(campDescRegra.getIdnDescontoEditavel()));
		
		
	}
}
