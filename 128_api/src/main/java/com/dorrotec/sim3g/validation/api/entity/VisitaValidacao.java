/*
 * Sets up field checks for a Visita: mostly presence checks on dates, flags and related records,
 * plus limits of 500 on the two partner text fields. configure casts its argument and passes each
 * getter result to the entry returned by get.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Visita;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VisitaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		// Any other type fails this cast with ClassCastException; a null argument fails with
		// NullPointerException at getIdVisita.
		Visita visita = (Visita) data;
		// new Long always yields an object, so the value handed over here is never null once the
		// line completes.
		get ( "idVisita" ).add ( new NotNullValidator() )
											.value ( new Long( visita.getIdVisita() ) );
		get ( "dataPrevista" ).add ( new NotNullValidator() )
											.value ( visita.getDataPrevista() );
		get ( "dataCadastro" ).add ( new NotNullValidator() )
											.value ( visita.getDataCadastro() );
		get ( "dataAlteracao" ).add ( new NotNullValidator() )
											.value ( visita.getDataAlteracao() );
		get ( "idnObrigatorio" ).add ( new NotNullValidator() )
											.value ( new Byte( visita.getIdnObrigatorio() ) );
		get ( "idnAdicional" ).add ( new NotNullValidator() )
											.value ( new Byte( visita.getIdnAdicional() ) );
		// nomeParceiro and localParceiro get only the length rule; neither has a NotNullValidator
		// attached.
		get ( "nomeParceiro" ).add ( new LengthValidator().max ( 500 ) )											
											.value ( visita.getNomeParceiro() );
		get ( "localParceiro" ).add ( new LengthValidator().max ( 500 ) )											
											.value ( visita.getLocalParceiro() );
		// From here down, the related objects are passed unwrapped, so any null a getter returns
		// reaches NotNullValidator as null.
		get ( "visitaSituacao" ).add ( new NotNullValidator() )
											.value ( visita.getVisitaSituacao() );
		get ( "visitaTipo" ).add ( new NotNullValidator() )
											.value ( visita.getVisitaTipo() );
		get ( "usuarioCriador" ).add ( new NotNullValidator() )
											.value ( visita.getUsuarioCriador() );
		get ( "profissional" ).add ( new NotNullValidator() )
											.value ( visita.getProfissional() );
		get ( "visitaConfig" ).add ( new NotNullValidator() )
											.value ( visita.getVisitaConfig() );
		get ( "safra" ).add ( new NotNullValidator() )
											.value ( visita.getSafra() );
		get ( "cultura" ).add ( new NotNullValidator() )
											.value ( visita.getCultura() );
		get ( "idnMultiplosProdutos" ).add ( new NotNullValidator() )
											.value ( new Byte( visita.getIdnMultiplosProdutos() ) );
		
										
	}
}
