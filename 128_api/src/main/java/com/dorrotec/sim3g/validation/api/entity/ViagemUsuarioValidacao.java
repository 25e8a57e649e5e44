/*
 * Registers NotNullValidator checks for a ViagemUsuario. After the cast, idViagemUsuario (wrapped
 * in a Long), usuario, viagem and idnExportadoErp (wrapped in a Byte) each get the validator
 * followed by the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemUsuarioValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final ViagemUsuario dm =  ( ViagemUsuario ) domainModel;
		this.get( "idViagemUsuario" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemUsuario() ) );
		this.get( "usuario" )
			.add( new NotNullValidator() )
			.value( dm.getUsuario() );
		this.get( "viagem" )
			.add( new NotNullValidator() )
			.value( dm.getViagem() );
		this.get( "idnExportadoErp" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnExportadoErp() ) );
	}
}
