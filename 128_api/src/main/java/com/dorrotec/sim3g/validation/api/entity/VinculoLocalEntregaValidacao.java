/*
 * Registers NotNullValidator checks for a VinculoLocalEntrega. After casting the argument, the id
 * (wrapped in a Long), localEntrega and local each get the validator and the value from the
 * matching getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VinculoLocalEntrega;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VinculoLocalEntregaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VinculoLocalEntrega dm =  ( VinculoLocalEntrega ) domainModel;
		this.get( "idVinculoLocalEntrega" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVinculoLocalEntrega() ) );
		this.get( "localEntrega" )
			.add( new NotNullValidator() )
			.value( dm.getLocalEntrega() );
		this.get( "local" )
			.add( new NotNullValidator() )
			.value( dm.getLocal() );
	}
}
