/*
 * Registers a single rule for a ControleCotaSupervisor: its identifier, passed through new Long,
 * is paired with a NotNullValidator under the name idControleCotaSupervisor.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleCotaSupervisorValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ControleCotaSupervisor entidade = (ControleCotaSupervisor) entity;
		get("idControleCotaSupervisor").add(new NotNullValidator()).value(new Long(entidade.getIdControleCotaSupervisor()));
	} 

}
