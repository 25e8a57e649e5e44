/*
 * Sets up presence checks for a WAgrPedido on its identifier and on two flags, idnLiberaCd and
 * idnICMSEmbutido.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrPedidoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrPedido wAgrPedido = (WAgrPedido) data;
		get ( "idWAgrPedido" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrPedido.getIdWAgrPedido() ) );
		// The flags are wrapped in new Byte and checked with NotNullValidator, not the
		// IdnValidator that other validators in this package use.
		get ( "idnLiberaCd" ).add ( new NotNullValidator() )
											.value ( new Byte( wAgrPedido.getIdnLiberaCd() ) );
		get ( "idnICMSEmbutido" ).add ( new NotNullValidator() )
											.value ( new Byte( wAgrPedido.getIdnICMSEmbutido() ) );
	}
}
