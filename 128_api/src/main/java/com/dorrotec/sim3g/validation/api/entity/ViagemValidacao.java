/*
 * Registers field checks for a Viagem after casting the argument. The id, dataSaida, dataCadastro,
 * usuarioProfissional, tipoSituacaoAprovacao and idnCadastroFinalizado get a NotNullValidator.
 * horaSaida, horaCadastro and numeroViagem get a length cap plus a NotEmptyStringValidator, and
 * the remaining text fields carry only length caps. Each chain picks a property by name, adds its
 * validators and then passes the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {
		final Viagem dm =  ( Viagem ) domainModel;
		this.get( "idViagem" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagem() ) );
		this.get( "observacao" )
			.add( new LengthValidator().max( 4000 ) )
			.value( dm.getObservacao() );
		this.get( "observacaoAprovacao" )
			.add( new LengthValidator().max( 4000 ) )
			.value( dm.getObservacaoAprovacao() );
		// Of the five hora fields, only horaSaida and horaCadastro also get a
		// NotEmptyStringValidator; horaChegada, horaAcerto and horaUltimaAtualizacao carry just
		// the 8-character cap.
		this.get( "horaSaida" )
			.add( new LengthValidator().max( 8 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getHoraSaida() );
		this.get( "horaChegada" )
			.add( new LengthValidator().max( 8 ) )
			.value( dm.getHoraChegada() );
		this.get( "horaAcerto" )
			.add( new LengthValidator().max( 8 ) )
			.value( dm.getHoraAcerto() );
		this.get( "horaCadastro" )
			.add( new LengthValidator().max( 8 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getHoraCadastro() );
		this.get( "horaUltimaAtualizacao" )
			.add( new LengthValidator().max( 8 ) )
			.value( dm.getHoraUltimaAtualizacao() );
		this.get( "origem" )
			.add( new LengthValidator().max( 100 ) )
			.value( dm.getOrigem() );
		this.get( "destino" )
			.add( new LengthValidator().max( 100 ) )
			.value( dm.getDestino() );
		this.get( "dataSaida" )
			.add( new NotNullValidator() )
			.value( dm.getDataSaida() );
		this.get( "dataCadastro" )
			.add( new NotNullValidator() )
			.value( dm.getDataCadastro() );
		this.get( "usuarioProfissional" )
			.add( new NotNullValidator() )
			.value( dm.getUsuarioProfissional() );
		this.get( "tipoSituacaoAprovacao" )
			.add( new NotNullValidator() )
			.value( dm.getTipoSituacaoAprovacao() );
		this.get( "sglOrigem" )
			.add( new LengthValidator().max( 10 ) )
			.value( dm.getSglOrigem() );
		this.get( "numeroViagem" )
			.add( new LengthValidator().max( 80 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getNumeroViagem() );
		// idnCadastroFinalizado is wrapped in a Byte and checked with NotNullValidator rather than
		// IdnValidator.
		this.get( "idnCadastroFinalizado" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnCadastroFinalizado() ) );
	}
}
