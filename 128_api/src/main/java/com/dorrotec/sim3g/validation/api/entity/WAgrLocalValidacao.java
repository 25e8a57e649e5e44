/*
 * Sets up checks for a WAgrLocal: the identifier must be present, and four text fields are held to
 * length limits of 20, 10, 80 and 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.WAgrLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WAgrLocalValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WAgrLocal wAgrLocal = (WAgrLocal) data;
		get ( "idWAgrLocal" ).add ( new NotNullValidator() )
											.value ( new Long( wAgrLocal.getIdWAgrLocal() ) );
		// The text fields carry length limits only and no presence rule; for example, a
		// 21-character numeroCartao is over its limit of 20.
		get ( "numeroCartao" ).add ( new LengthValidator().max ( 20 ) )											
											.value ( wAgrLocal.getNumeroCartao() );
		get ( "sglLicencaAmbiental" ).add ( new LengthValidator().max ( 10 ) )											
											.value ( wAgrLocal.getSglLicencaAmbiental() );
		get ( "escritorioContabil" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( wAgrLocal.getEscritorioContabil() );
		get ( "tipoCertificacao" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( wAgrLocal.getTipoCertificacao() );
	}
}
