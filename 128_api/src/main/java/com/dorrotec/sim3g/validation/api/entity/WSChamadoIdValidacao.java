/*
 * Sets up one presence rule for a WSChamadoId, on idWSChamadoId.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSChamadoIdValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// Passing any type other than WSChamadoId throws ClassCastException here.
		WSChamadoId wSChamadoId = (WSChamadoId) data;
		get ( "idWSChamadoId" ).add ( new NotNullValidator() )
											.value ( new Long( wSChamadoId.getIdWSChamadoId() ) );
	}
}
