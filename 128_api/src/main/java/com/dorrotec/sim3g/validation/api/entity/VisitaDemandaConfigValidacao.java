/*
 * Registers a NotNullValidator on all six properties of a VisitaDemandaConfig after casting the
 * argument. The id and ordem are wrapped in Long and idnObrigatorio in Byte, while demandaConfig,
 * visitaConfig and dias are passed as the getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaDemandaConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaDemandaConfigValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaDemandaConfig dm =  ( VisitaDemandaConfig ) domainModel;
		this.get( "idVisitaDemandaConfig" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaDemandaConfig() ) );
		this.get( "demandaConfig" )
			.add( new NotNullValidator() )
			.value( dm.getDemandaConfig() );
		this.get( "visitaConfig" )
			.add( new NotNullValidator() )
			.value( dm.getVisitaConfig() );
		this.get( "idnObrigatorio" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnObrigatorio() ) );
		// Unlike ordem, dias is not wrapped in a Long, so it reaches value in whatever type
		// getDias returns.
		this.get( "dias" )
			.add( new NotNullValidator() )
			.value( dm.getDias() );
		this.get( "ordem" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getOrdem() ) );
	}
}
