/*
 * Sets up checks for a VwFinanceiroResumo: its identifier must be present and sglTipoFinanceiro is
 * limited to 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.VwFinanceiroResumo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VwFinanceiroResumoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		VwFinanceiroResumo vwFinanceiroResumo = (VwFinanceiroResumo) data;
		get ( "idVwFinanceiroResumo" ).add ( new NotNullValidator() )
											.value ( new Long( vwFinanceiroResumo.getIdVwFinanceiroResumo() ) );
		// Only a length rule is attached here, so an 11-character sglTipoFinanceiro is over the
		// limit; there is no presence rule.
		get ( "sglTipoFinanceiro" ).add ( new LengthValidator().max ( 10 ) )											
											.value ( vwFinanceiroResumo.getSglTipoFinanceiro() );
	}
}
