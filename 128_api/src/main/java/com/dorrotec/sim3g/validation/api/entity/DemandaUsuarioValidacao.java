/*
 * Registers two NotNullValidator checks for a DemandaUsuario: its id, boxed as Long, and the
 * demanda it references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.DemandaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DemandaUsuarioValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		// The cast throws ClassCastException if configure is called with another type.
		DemandaUsuario entityValue = (DemandaUsuario) entity;

		this.get("idDemandaUsuario").add(new NotNullValidator()).value(new Long(entityValue.getIdDemandaUsuario()));
		this.get("demanda").add(new NotNullValidator()).value(entityValue.getDemanda());
	}
}
