/*
 * Registers field checks for a VisitaCMPD after casting the argument. The id (wrapped in a Long),
 * visita and campo get a NotNullValidator, and valor carries only a 4000-character cap. These are
 * the same checks as in VisitaCampoValidacao, minus its idnObrigatorio and ordem.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaCMPD;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaCMPDValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaCMPD dm =  ( VisitaCMPD ) domainModel;
		this.get( "idVisitaCMPD" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaCMPD() ) );
		this.get( "visita" )
			.add( new NotNullValidator() )
			.value( dm.getVisita() );
		this.get( "campo" )
			.add( new NotNullValidator() )
			.value( dm.getCampo() );
		this.get( "valor" )
			.add( new LengthValidator().max( 4000 ) )
			.value( dm.getValor() );
	}
}
