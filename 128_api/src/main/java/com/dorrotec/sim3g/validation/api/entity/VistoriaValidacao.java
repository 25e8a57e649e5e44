/*
 * Sets up field checks for a Vistoria: a presence check on its identifier and length limits of 20,
 * 80 and 80 on three text fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VistoriaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure ( Object data) {
		Vistoria vistoria = (Vistoria) data;
		get ( "idVistoria" ).add ( new NotNullValidator() )
											.value ( new Long( vistoria.getIdVistoria() ) );
		// None of the three text fields has a presence rule; each is held only to its limit, so a
		// 21-character codigo is over 20.
		get ( "codigo" ).add ( new LengthValidator().max ( 20 ) )											
											.value ( vistoria.getCodigo() );
		get ( "descricao" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( vistoria.getDescricao() );
		get ( "observacaoIntegracao" ).add ( new LengthValidator().max ( 80 ) )											
											.value ( vistoria.getObservacaoIntegracao() );
	}
}
