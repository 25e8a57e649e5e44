/*
 * Sets up checks for a WAgrPedidoProduto: its identifier must be present and lote is limited to
 * 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedidoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrPedidoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrPedidoProduto wAgrPedidoProduto = (WAgrPedidoProduto) data;
		get ( "idWAgrPedidoProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrPedidoProduto.getIdWAgrPedidoProduto() ) );
		// lote has only the length rule; an 81-character lote would be over the limit.
		get ( "lote" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( wAgrPedidoProduto.getLote() );
	}
}
