/*
 * Sets up a single presence rule for a WAgrEstoque, on idWAgrEstoque.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrEstoque;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrEstoqueValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrEstoque wAgrEstoque = (WAgrEstoque) data;
		// Because new Long never returns null, the object given to value is non-null whenever this
		// line finishes.
		get ( "idWAgrEstoque" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrEstoque.getIdWAgrEstoque() ) );
	}
}
