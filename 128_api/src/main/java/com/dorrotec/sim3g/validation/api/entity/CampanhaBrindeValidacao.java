/*
 * Sets up validation for a CampanhaBrinde. The id gets a not-null rule, descricao is capped at 400
 * and sglOrigemVenda at 10. Neither text field gets a not-null or not-empty rule here, so only
 * their length is checked.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CampanhaBrinde;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CampanhaBrindeValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		CampanhaBrinde campanhaBrinde = (CampanhaBrinde) entity;
		get("idCampanhaBrinde")
			.add(new NotNullValidator())
			.value(new Long(campanhaBrinde.getIdCampanhaBrinde()));
		get("descricao")
			.add(new LengthValidator().max(400L))
			.value(campanhaBrinde.getDescricao());
		get("sglOrigemVenda")
			.add(new LengthValidator().max(10L))
			.value(campanhaBrinde.getSglOrigemVenda());
		
		
	}
}
