/*
 * Sets up a lone presence check on the WAgrPedidoOperacao identifier.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoOperacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrPedidoOperacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// The cast throws ClassCastException for other types; a null argument throws
		// NullPointerException at the getter below.
		WAgrPedidoOperacao wAgrPedidoOperacao = (WAgrPedidoOperacao) data;
		get ( "idWAgrPedidoOperacao" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrPedidoOperacao.getIdWAgrPedidoOperacao() ) );
	}
}
