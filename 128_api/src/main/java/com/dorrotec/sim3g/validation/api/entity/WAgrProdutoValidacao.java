/*
 * Sets up presence checks for a WAgrProduto on its identifier and on the idnInterno flag.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrProduto wAgrProduto = (WAgrProduto) data;
		get ( "idWAgrProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrProduto.getIdWAgrProduto() ) );
		// idnInterno is boxed with new Byte and checked with NotNullValidator rather than
		// IdnValidator.
		get ( "idnInterno" ).add ( new NotNullValidator() )
											.value ( new Byte( wAgrProduto.getIdnInterno() ) );
	}
}
