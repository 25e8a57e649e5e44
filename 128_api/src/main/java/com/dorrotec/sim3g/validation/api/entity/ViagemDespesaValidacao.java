/*
 * Registers field checks for a ViagemDespesa after casting the argument. quantidade, valor, data,
 * tipoDespesa and viagem get a NotNullValidator, while numeroDocumento, fornecedor, observacao and
 * hora carry only length caps. For each property name the validators are chained first and the
 * getter's value last.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemDespesaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object domainModel) {
		final ViagemDespesa dm =  ( ViagemDespesa ) domainModel;
		// Only the id is wrapped, in a Long; the other values are passed exactly as the getters
		// return them.
		this.get( "idViagemDespesa" )
			.add( new NotNullValidator() )
			.value( new Long( dm.getIdViagemDespesa() ) );
		this.get( "quantidade" )
			.add( new NotNullValidator() )
			.value( dm.getQuantidade() );
		this.get( "valor" )
			.add( new NotNullValidator() )
			.value( dm.getValor() );
		this.get( "numeroDocumento" )
			.add( new LengthValidator().max( 50 ) )
			.value( dm.getNumeroDocumento() );
		this.get( "fornecedor" )
			.add( new LengthValidator().max( 80 ) )
			.value( dm.getFornecedor() );
		this.get( "observacao" )
			.add( new LengthValidator().max( 4000 ) )
			.value( dm.getObservacao() );
		this.get( "hora" )
			.add( new LengthValidator().max( 8 ) )
			.value( dm.getHora() );
		this.get( "data" )
			.add( new NotNullValidator() )
			.value( dm.getData() );
		this.get( "tipoDespesa" )
			.add( new NotNullValidator() )
			.value( dm.getTipoDespesa() );
		this.get( "viagem" )
			.add( new NotNullValidator() )
			.value( dm.getViagem() );
	}
}
