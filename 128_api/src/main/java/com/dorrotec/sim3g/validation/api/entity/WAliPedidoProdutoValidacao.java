/*
 * Sets up one presence check for a WAliPedidoProduto, on its identifier wrapped in new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAliPedidoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// Any other argument type throws ClassCastException at this cast.
		WAliPedidoProduto wAliPedidoProduto = (WAliPedidoProduto) data;
		get ( "idWAliPedidoProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wAliPedidoProduto.getIdWAliPedidoProduto() ) );
	}
}
