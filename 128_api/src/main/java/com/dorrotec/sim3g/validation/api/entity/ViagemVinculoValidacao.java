/*
 * Registers NotNullValidator checks for a ViagemVinculo. After the cast, the id wrapped in a Long,
 * the viagem value and the idnExportadoErp flag wrapped in a Byte each get the validator followed
 * by the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemVinculoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final ViagemVinculo dm =  ( ViagemVinculo ) domainModel;
		this.get( "idViagemVinculo" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemVinculo() ) );
		this.get( "viagem" )
			.add( new NotNullValidator() )
			.value( dm.getViagem() );
		this.get( "idnExportadoErp" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnExportadoErp() ) );
	}
}
