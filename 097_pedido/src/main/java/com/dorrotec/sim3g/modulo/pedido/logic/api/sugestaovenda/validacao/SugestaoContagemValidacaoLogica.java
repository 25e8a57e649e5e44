/*
 * Validator for SugestaoVendaContagemTO: configure casts the object, so another type fails with
 * ClassCastException, and it registers no field checks.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaContagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;

public class SugestaoContagemValidacaoLogica extends EntityValidatorTemplate {
	
	String mensagem = AppMessages.get("validation.object.notnull");
	
	@Override
	protected void configure(Object obj) {
		
		SugestaoVendaContagemTO to = (SugestaoVendaContagemTO) obj;
		
	}
	
}
