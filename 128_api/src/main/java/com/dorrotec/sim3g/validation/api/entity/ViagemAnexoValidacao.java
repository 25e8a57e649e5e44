/*
 * Registers field checks for a ViagemAnexo. configure casts the incoming object and then, for each
 * property name, attaches one or more validators and passes the value read from the matching
 * getter. The id is wrapped in a Long and the export flag in a Byte before being passed.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemAnexoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		// A null argument gets through this cast and then throws NullPointerException at the first
		// getter call; an object of another type throws ClassCastException here.
		final ViagemAnexo dm =  ( ViagemAnexo ) domainModel;
		
		this.get( "idViagemAnexo" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemAnexo() ) );
		
		this.get( "viagem" )
			.add( new NotNullValidator() )
			.value( dm.getViagem() );
		
		this.get( "nomeArquivo" )
			.add( new LengthValidator().max( 80 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getNomeArquivo() );
		
		this.get( "observacao" )
			.add( new LengthValidator().max( 80 ) )
			.value( dm.getObservacao() );
		
		this.get( "anexo" )
			.add( new LengthValidator().max( 5242880 ) )
			.add( new NotNullValidator() )
			.value( dm.getAnexo() );
		
		this.get( "sglExtensaoAnexo" )
			.add( new LengthValidator().max( 45 ) )
			.value( dm.getSglExtensaoAnexo() );
		
		this.get( "idnExportadoErp" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnExportadoErp() ) );
	}
}
