/*
 * Registers a NotNullValidator on all six properties of a VisitaConfigCampo after casting the
 * argument. The id and ordem are wrapped in Long and idnObrigatorio in Byte, while visitaConfig,
 * campo and visitaTipo are passed as the getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaConfigCampo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaConfigCampoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaConfigCampo dm =  ( VisitaConfigCampo ) domainModel;
		this.get( "idVisitaConfigCampo" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaConfigCampo() ) );
		this.get( "visitaConfig" )
			.add( new NotNullValidator() )
			.value( dm.getVisitaConfig() );
		this.get( "campo" )
			.add( new NotNullValidator() )
			.value( dm.getCampo() );
		// visitaTipo also gets a NotNullValidator in VisitaConfigValidacao.
		this.get( "visitaTipo" )
			.add( new NotNullValidator() )
			.value( dm.getVisitaTipo() );
		this.get( "idnObrigatorio" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnObrigatorio() ) );
		this.get( "ordem" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getOrdem() ) );
	}
}
