/*
 * Registers NotNullValidator checks for a VisitaProdConcorr. After casting the argument, the id
 * (wrapped in a Long), visita and produtoConcorrente each get the validator followed by the value
 * from the matching getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaProdConcorr;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaProdConcorrValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		final VisitaProdConcorr dm =  ( VisitaProdConcorr ) domainModel;
		this.get( "idVisitaProdConcorr" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdVisitaProdConcorr() ) );
		this.get( "visita" )
			.add( new NotNullValidator() )
			.value( dm.getVisita() );
		this.get( "produtoConcorrente" )
			.add( new NotNullValidator() )
			.value( dm.getProdutoConcorrente() );
	}
}
