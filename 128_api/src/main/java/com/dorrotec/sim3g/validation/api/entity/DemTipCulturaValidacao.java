/*
 * Registers NotNullValidator checks for a DemTipCultura: its id, boxed as Long, and the
 * demandaTipo and cultura objects it links.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemTipCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemTipCulturaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		// Passing any other type to configure makes this cast throw ClassCastException.
		DemTipCultura entityValue = (DemTipCultura) entity;

		this.get("idDemTipCultura").add(new NotNullValidator()).value(new Long(entityValue.getIdDemTipCultura()));
		this.get("demandaTipo").add(new NotNullValidator()).value(entityValue.getDemandaTipo());
		this.get("cultura").add(new NotNullValidator()).value(entityValue.getCultura());
	}
}
