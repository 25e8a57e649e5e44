/*
 * Sets up checks for a VwTodosOsClientes row: presence of two identifiers, a limit of 80 on
 * documentoIdentificacao and an IdnValidator on idnAtivo. configure casts its argument before
 * reading any getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VwTodosOsClientes;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VwTodosOsClientesValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		VwTodosOsClientes vwTodosOsClientes = (VwTodosOsClientes) data;
		get ( "idParceiro" ).add ( new NotNullValidator() )
											.value ( new Long( vwTodosOsClientes.getIdParceiro() ) );
		// idUsuarioResponsavel gets the same wrapped-Long presence check as idParceiro.
		get ( "idUsuarioResponsavel" ).add ( new NotNullValidator() )
											.value ( new Long( vwTodosOsClientes.getIdUsuarioResponsavel() ) );
		get ( "documentoIdentificacao" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( vwTodosOsClientes.getDocumentoIdentificacao() );
		// idnAtivo uses IdnValidator instead of NotNullValidator, with the getter result wrapped
		// in new Byte.
		get ( "idnAtivo" ).add ( new IdnValidator() )
											.value ( new Byte( vwTodosOsClientes.getIdnAtivo() ) );
	}
}
