/*
 * Sets up one presence check, on the WAgrCidade identifier, which is wrapped in new Long before
 * being passed.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrCidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrCidadeValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// Any argument other than a WAgrCidade throws ClassCastException.
		WAgrCidade wAgrCidade = (WAgrCidade) data;
		get ( "idWAgrCidade" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrCidade.getIdWAgrCidade() ) );
	}
}
