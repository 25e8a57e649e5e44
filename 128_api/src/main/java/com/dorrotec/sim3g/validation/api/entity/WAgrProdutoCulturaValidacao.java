/*
 * Sets up the single presence check for a WAgrProdutoCultura, on idWAgrProdutoCultura.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProdutoCultura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrProdutoCulturaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrProdutoCultura wAgrProdutoCultura = (WAgrProdutoCultura) data;
		// new Long always returns an object, so the value passed on here is never null.
		get ( "idWAgrProdutoCultura" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrProdutoCultura.getIdWAgrProdutoCultura() ) );
	}
}
