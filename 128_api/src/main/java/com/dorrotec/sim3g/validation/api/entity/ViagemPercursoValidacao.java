/*
 * Registers a NotNullValidator on every listed property of a ViagemPercurso after casting the
 * argument; no length caps apply. Four values are wrapped first: idViagemPercurso, kmPercurso and
 * sequencia in Long, and idnReembolso in Byte. tipoPavimentacao, tipoViagem, viagem and veiculo
 * are passed as returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemPercursoValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {

		// A null argument passes the cast and then throws NullPointerException at
		// getIdViagemPercurso.
		final ViagemPercurso dm =  ( ViagemPercurso ) domainModel;
		this.get( "idViagemPercurso" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemPercurso() ) );
		this.get( "idnReembolso" )
			.add( new NotNullValidator() )
			.value( new Byte( dm.getIdnReembolso() ) );
		this.get( "kmPercurso" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getKmPercurso() ) );
		this.get( "sequencia" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getSequencia() ) );
		this.get( "tipoPavimentacao" )
			.add( new NotNullValidator() )
			.value( dm.getTipoPavimentacao() );
		this.get( "tipoViagem" )
			.add( new NotNullValidator() )
			.value( dm.getTipoViagem() );
		this.get( "viagem" )
			.add( new NotNullValidator() )
			.value( dm.getViagem() );
		this.get( "veiculo" )
			.add( new NotNullValidator() )
			.value( dm.getVeiculo() );
	}
}
