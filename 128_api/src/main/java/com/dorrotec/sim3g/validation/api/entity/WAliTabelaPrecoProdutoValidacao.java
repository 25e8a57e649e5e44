/*
 * Sets up checks for a WAliTabelaPrecoProduto: its identifier must be present, and each of the two
 * discount reference fields is limited to 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.alimento.WAliTabelaPrecoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAliTabelaPrecoProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAliTabelaPrecoProduto wAliTabelaPrecoProduto = (WAliTabelaPrecoProduto) data;
		get ( "idWAliTabelaPrecoProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wAliTabelaPrecoProduto.getIdWAliTabelaPrecoProduto() ) );
		// Both reference fields get the same limit of 20 and no presence rule, so a 21-character
		// value in either is over the limit.
		get ( "referenciaDesconto" ).add ( new LengthValidator().max ( 20 ) )											
											.value ( wAliTabelaPrecoProduto.getReferenciaDesconto() );
		get ( "referenciaDescontoLinha" ).add ( new LengthValidator().max ( 20 ) )											
											.value ( wAliTabelaPrecoProduto.getReferenciaDescontoLinha() );
	}
}
