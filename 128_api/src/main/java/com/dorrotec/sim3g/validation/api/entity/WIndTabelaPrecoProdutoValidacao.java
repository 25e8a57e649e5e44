/*
 * Sets up a single presence check for a WIndTabelaPrecoProduto, on idWIndTabelaPrecoProduto.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WIndTabelaPrecoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WIndTabelaPrecoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// The cast throws ClassCastException for other types; a null argument reaches the getter
		// and throws NullPointerException.
		WIndTabelaPrecoProduto wIndTabelaPrecoProduto = (WIndTabelaPrecoProduto) data;
		get ( "idWIndTabelaPrecoProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wIndTabelaPrecoProduto.getIdWIndTabelaPrecoProduto() ) );
	}
}
