/*
 * Registers two rules for an SLA: a not-null check on the boxed id and a length cap of 10 on
 * horasMaximo, which has no presence rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.SLA;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class SLAValidacao extends EntityValidatorTemplate {

	protected void configure(Object object) {
		final SLA sLA = (SLA) object;
		
		get("idSLA")
			.add(new NotNullValidator())
			.value(new Long(sLA.getIdSLA()));

		get("horasMaximo")
			.add(new LengthValidator().max(10))
			.value(sLA.getHorasMaximo());
	}

}
