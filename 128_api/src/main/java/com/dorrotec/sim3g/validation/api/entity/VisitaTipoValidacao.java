/*
 * Sets up field checks for a VisitaTipo: configure casts its argument, then for each of seven
 * properties takes the entry returned by get, attaches one or two validators and passes in the
 * current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VisitaTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaTipoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// A non-VisitaTipo argument throws ClassCastException here; a null passes the cast and
		// throws NullPointerException at the first getter.
		VisitaTipo visitaTipo = (VisitaTipo) data;
		get ( "idVisitaTipo" ).add ( new NotNullValidator() )
											.value ( new Long( visitaTipo.getIdVisitaTipo() ) );
		// descricao carries two rules, a limit of 40 and non-empty, while observacao below carries
		// only its limit of 500.
		get ( "descricao" ).add ( new LengthValidator().max ( 40 ) )
											.add ( new NotEmptyStringValidator() )
											.value ( visitaTipo.getDescricao() );
		get ( "observacao" ).add ( new LengthValidator().max ( 500 ) )											
											.value ( visitaTipo.getObservacao() );
		get ( "sglVisitaTipo" ).add ( new LengthValidator().max ( 10 ) )
											.add ( new NotEmptyStringValidator() )
											.value ( visitaTipo.getSglVisitaTipo() );
		get ( "idnSistema" ).add ( new NotNullValidator() )
											.value ( new Byte( visitaTipo.getIdnSistema() ) );
		get ( "idnAtivo" ).add ( new IdnValidator() )
											.value ( new Byte( visitaTipo.getIdnAtivo() ) );
		get ( "idnMultiplosProdutos" ).add ( new NotNullValidator() )
											.value ( new Byte( visitaTipo.getIdnMultiplosProdutos() ) );
		
										
	}
}
