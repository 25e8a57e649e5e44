/*
 * Registers field checks for a ViagemNotaFiscal after casting the argument. The id, viagem and
 * idnExportadoErp get a NotNullValidator, and numeroNota gets an 80-character cap plus a
 * NotEmptyStringValidator. The id and the flag are wrapped in a Long and a Byte before being
 * handed to value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemNotaFiscalValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final ViagemNotaFiscal dm =  ( ViagemNotaFiscal ) domainModel;
		this.get( "idViagemNotaFiscal" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemNotaFiscal() ) );
		this.get( "viagem" )
			.add( new NotNullValidator() )
			.value( dm.getViagem() );
		this.get( "numeroNota" )
			.add( new LengthValidator().max( 80 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getNumeroNota() );
		this.get( "idnExportadoErp" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnExportadoErp() ) );
	}
}
