/*
 * Registers checks for a VisitaConfig after casting the argument. The id (wrapped in a Long),
 * visitaTipo and cultura get a NotNullValidator, and idnAtivo is wrapped in a Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaConfigValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaConfig dm =  ( VisitaConfig ) domainModel;
		this.get( "idVisitaConfig" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaConfig() ) );
		this.get( "visitaTipo" )
			.add( new NotNullValidator() )
			.value( dm.getVisitaTipo() );
		this.get( "cultura" )
			.add( new NotNullValidator() )
			.value( dm.getCultura() );
		// idnAtivo gets an IdnValidator alone, with no NotNullValidator beside it.
		this.get( "idnAtivo" )
			.add( new IdnValidator() )
			.value( new Byte( dm.getIdnAtivo() ) );
	}
}
