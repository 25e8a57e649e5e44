/*
 * Sets up checks for a WMedProduto: its identifier must be present, and principioAtivo and tarja
 * are each limited to 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WMedProdutoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WMedProduto wMedProduto = (WMedProduto) data;
		get ( "idWMedProduto" ).add ( new NotNullValidator() )
											.value ( new Long( wMedProduto.getIdWMedProduto() ) );
		// The two text fields carry only the length rule; an 81-character principioAtivo or tarja
		// is over it.
		get ( "principioAtivo" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( wMedProduto.getPrincipioAtivo() );
		get ( "tarja" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( wMedProduto.getTarja() );
	}
}
