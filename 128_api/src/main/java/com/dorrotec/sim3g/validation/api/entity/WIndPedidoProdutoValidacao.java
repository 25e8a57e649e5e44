/*
 * Sets up one presence check for a WIndPedidoProduto, on idWIndPedidoProduto.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WIndPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WIndPedidoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WIndPedidoProduto wIndPedidoProduto = (WIndPedidoProduto) data;
		// new Long never returns null, so this value is not null whenever the line completes.
		get ( "idWIndPedidoProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wIndPedidoProduto.getIdWIndPedidoProduto() ) );
	}
}
