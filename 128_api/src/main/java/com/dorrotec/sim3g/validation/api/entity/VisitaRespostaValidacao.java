/*
 * Registers checks for a VisitaResposta after casting the argument. Only the id (wrapped in a
 * Long) and visita get a NotNullValidator, while valor, campo and sglCampo carry length caps of
 * 4000, 200 and 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaResposta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaRespostaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaResposta dm =  ( VisitaResposta ) domainModel;
		this.get( "idVisitaResposta" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaResposta() ) );
		this.get( "visita" )
			.add( new NotNullValidator() )
			.value( dm.getVisita() );
		this.get( "valor" )
			.add( new LengthValidator().max( 4000 ) )
			.value( dm.getValor() );
		// Here campo gets only a 200-character cap, whereas VisitaCampoValidacao checks its campo
		// with NotNullValidator alone.
		this.get( "campo" )
			.add( new LengthValidator().max( 200 ) )
			.value( dm.getCampo() );
		this.get( "sglCampo" )
			.add( new LengthValidator().max( 80 ) )
			.value( dm.getSglCampo() );
	}
}
