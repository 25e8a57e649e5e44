/*
 * Registers NotNullValidator checks for a VisitaProd on just two properties: the id, wrapped in a
 * Long, and the visita value. Each chain adds the validator and then the getter's value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaProd;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaProdValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaProd dm =  ( VisitaProd ) domainModel;
		this.get( "idVisitaProd" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaProd() ) );
		this.get( "visita" )
			.add( new NotNullValidator() )
			.value( dm.getVisita() );
	}
}
