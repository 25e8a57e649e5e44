/*
 * Sets up presence checks for a WAgrParceiro on its identifier and on two related objects,
 * parceiro and usuarioUltimaAtualizacao.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WAgrParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrParceiroValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrParceiro wAgrParceiro = (WAgrParceiro) data;
		get ( "idWAgrParceiro" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrParceiro.getIdWAgrParceiro() ) );
		// These two values are passed unwrapped, so a null from either getter reaches
		// NotNullValidator as null.
		get ( "parceiro" ).add ( new NotNullValidator() )
											.value ( wAgrParceiro.getParceiro() );
		get ( "usuarioUltimaAtualizacao" ).add ( new NotNullValidator() )
											.value ( wAgrParceiro.getUsuarioUltimaAtualizacao() );
	}
}
