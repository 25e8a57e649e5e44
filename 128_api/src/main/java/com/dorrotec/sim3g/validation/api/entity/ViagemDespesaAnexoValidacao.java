/*
 * Registers field checks for a ViagemDespesaAnexo, with the same names and limits as the
 * ViagemAnexo checks except that the required parent property is viagemDespesa instead of viagem.
 * configure casts the argument and, for each property name, chains validators and then the
 * getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemDespesaAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemDespesaAnexoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final ViagemDespesaAnexo dm =  ( ViagemDespesaAnexo ) domainModel;
		this.get( "idViagemDespesaAnexo" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemDespesaAnexo() ) );
		this.get( "viagemDespesa" )
			.add( new NotNullValidator() )
			.value( dm.getViagemDespesa() );
		// nomeArquivo gets both a length cap and a NotEmptyStringValidator, while observacao gets
		// only the cap.
		this.get( "nomeArquivo" )
			.add( new LengthValidator().max( 80 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getNomeArquivo() );
		this.get( "observacao" )
			.add( new LengthValidator().max( 80 ) )
			.value( dm.getObservacao() );
		// The anexo limit, 5242880, equals 5 × 1024 × 1024, the same cap that ViagemAnexoValidacao
		// uses for its anexo.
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
