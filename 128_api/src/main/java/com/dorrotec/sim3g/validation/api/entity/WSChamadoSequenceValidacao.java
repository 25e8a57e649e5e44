/*
 * Sets up checks for a WSChamadoSequence: its identifier must be present and serial is limited to
 * 255.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.WSChamadoSequence;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class WSChamadoSequenceValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		WSChamadoSequence wSChamadoSequence = (WSChamadoSequence) data;
		get ( "idWSChamadoSequence" ).add ( new NotNullValidator() )
											.value ( new Long( wSChamadoSequence.getIdWSChamadoSequence() ) );
		// serial has only the length rule, with no presence rule attached; a 256-character serial
		// is over the limit.
		get ( "serial" ).add ( new LengthValidator().max ( 255 ) )											
											.value ( wSChamadoSequence.getSerial() );
	}
}
