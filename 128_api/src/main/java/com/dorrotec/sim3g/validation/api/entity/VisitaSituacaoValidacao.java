/*
 * Registers checks for a VisitaSituacao after casting the argument. descricao and
 * sglVisitaSituacao get a NotEmptyStringValidator plus caps of 100 and 10, and observacao is
 * capped at 500. The id and idnSistema get a NotNullValidator, and idnAtivo goes through an
 * IdnValidator. The id is wrapped in a Long and both idn flags in Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaSituacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaSituacaoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaSituacao dm =  ( VisitaSituacao ) domainModel;
		this.get( "idVisitaSituacao" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaSituacao() ) );
		this.get( "descricao" )
			.add( new LengthValidator().max( 100 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getDescricao() );
		this.get( "observacao" )
			.add( new LengthValidator().max( 500 ) )
			.value( dm.getObservacao() );
		this.get( "sglVisitaSituacao" )
			.add( new LengthValidator().max( 10 ) )
			.add( new NotEmptyStringValidator() )
			.value( dm.getSglVisitaSituacao() );
		this.get( "idnSistema" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnSistema() ) );
		// The two flags are checked differently: idnSistema gets a NotNullValidator, while
		// idnAtivo gets an IdnValidator.
		this.get( "idnAtivo" )
			.add( new IdnValidator() )
			.value( new Byte( dm.getIdnAtivo() ) );
	}
}
