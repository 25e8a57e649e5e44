/*
 * Registers field checks for a VisitaCampo after casting the argument. Every property gets a
 * NotNullValidator except valor, which carries only a 4000-character cap. Three values are wrapped
 * before being passed: the id and ordem in Long, and idnObrigatorio in Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaCampoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaCampo dm =  ( VisitaCampo ) domainModel;
		this.get( "idVisitaCampo" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaCampo() ) );
		this.get( "visita" )
			.add( new NotNullValidator() )
			.value( dm.getVisita() );
		this.get( "campo" )
			.add( new NotNullValidator() )
			.value( dm.getCampo() );
		this.get( "valor" )
			.add( new LengthValidator().max( 4000 ) )
			.value( dm.getValor() );
		// idnObrigatorio is checked with NotNullValidator, not the IdnValidator that
		// VisitaConfigValidacao and VisitaSituacaoValidacao use for idnAtivo.
		this.get( "idnObrigatorio" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnObrigatorio() ) );
		this.get( "ordem" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getOrdem() ) );
	}
}
