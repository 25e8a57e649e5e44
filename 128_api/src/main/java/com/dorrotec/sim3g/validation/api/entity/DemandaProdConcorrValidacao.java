/*
 * Registers NotNullValidator checks for a DemandaProdConcorr: the id boxed as Long and both linked
 * objects, demanda and produtoConcorrente.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemandaProdConcorr;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemandaProdConcorrValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		DemandaProdConcorr entityValue = (DemandaProdConcorr) entity;

		// The id is wrapped in Long so it is passed as an object, like the two references below.
		this.get("idDemandaProdConcorr").add(new NotNullValidator()).value(new Long(entityValue.getIdDemandaProdConcorr()));
		this.get("demanda").add(new NotNullValidator()).value(entityValue.getDemanda());
		this.get("produtoConcorrente").add(new NotNullValidator()).value(entityValue.getProdutoConcorrente());
	}
}
