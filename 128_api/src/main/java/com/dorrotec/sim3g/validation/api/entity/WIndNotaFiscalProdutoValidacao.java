/*
 * Sets up the lone presence check for a WIndNotaFiscalProduto, on its identifier boxed in new
 * Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WIndNotaFiscalProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WIndNotaFiscalProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// Other argument types fail this cast with ClassCastException.
		WIndNotaFiscalProduto wIndNotaFiscalProduto = (WIndNotaFiscalProduto) data;
		get ( "idWIndNotaFiscalProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wIndNotaFiscalProduto.getIdWIndNotaFiscalProduto() ) );
	}
}
