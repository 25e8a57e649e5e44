/*
 * Sets up a single presence rule for a WAliPedido, on idWAliPedido.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAliPedidoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// A null argument passes this cast and throws NullPointerException at the getter.
		WAliPedido wAliPedido = (WAliPedido) data;
		get ( "idWAliPedido" ).add ( new NotNullValidator() )
											.value ( new Long( wAliPedido.getIdWAliPedido() ) );
	}
}
