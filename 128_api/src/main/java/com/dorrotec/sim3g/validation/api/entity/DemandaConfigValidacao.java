/*
 * Registers rules for a DemandaConfig that match those for DemTipConfig: non-null id, demandaTipo
 * and cultura, and idnAtivo boxed as Byte and checked by IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemandaConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemandaConfigValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		// configure relies on the caller passing a DemandaConfig; any other type makes this cast
		// throw ClassCastException.
		DemandaConfig entityValue = (DemandaConfig) entity;

		this.get("idDemandaConfig").add(new NotNullValidator()).value(new Long(entityValue.getIdDemandaConfig()));
		this.get("demandaTipo").add(new NotNullValidator()).value(entityValue.getDemandaTipo());
		this.get("cultura").add(new NotNullValidator()).value(entityValue.getCultura());
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entityValue.getIdnAtivo()));
	}
}
