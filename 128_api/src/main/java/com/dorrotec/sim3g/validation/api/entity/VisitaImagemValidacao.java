/*
 * Registers checks for a VisitaImagem after casting the argument. The id (wrapped in a Long) and
 * visita get a NotNullValidator, descricao is capped at 80 characters and imagem at 5242880.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaImagemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaImagem dm =  ( VisitaImagem ) domainModel;
		this.get( "idVisitaImagem" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaImagem() ) );
		this.get( "visita" )
			.add( new NotNullValidator() )
			.value( dm.getVisita() );
		this.get( "descricao" )
			.add( new LengthValidator().max( 80 ) )
			.value( dm.getDescricao() );
		// imagem has only the length cap, with no NotNullValidator.
		this.get( "imagem" )
			.add( new LengthValidator().max( 5242880 ) )
			.value( dm.getImagem() );
	}
}
