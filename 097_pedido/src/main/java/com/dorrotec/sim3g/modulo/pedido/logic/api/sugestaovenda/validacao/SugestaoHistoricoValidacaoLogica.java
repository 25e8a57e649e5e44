/*
 * Requires quantidadeProdutos, diasUltimosPedidos and quantidadeUltimosPedidos of a
 * SugestaoVendaHistoricoTO to be non-null. configure attaches to each named field a validator that
 * throws FieldValidationException with the not-null message when the value is null. It then gives
 * each field its value from the TO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.validacao;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaHistoricoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class SugestaoHistoricoValidacaoLogica extends EntityValidatorTemplate {
	
	/**
	 * Resolved once for each instance through AppMessages and used by all three validators as the
	 * failure text.
	 */
	String mensagem = AppMessages.get("validation.object.notnull");
	
	@Override
	protected void configure(Object obj) {
		
		// An object of another type fails here with ClassCastException before any validator is
		// registered.
		SugestaoVendaHistoricoTO to = (SugestaoVendaHistoricoTO) obj;
		
		get("quantidadeProdutos").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				if(value == null) {
					throw new FieldValidationException(mensagem, value);
				}
			}
		});
		
		get("diasUltimosPedidos").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				if(value == null) {
					throw new FieldValidationException(mensagem, value);
				}
			}
		});
		
		get("quantidadeUltimosPedidos").add(new FieldValidator() {
			@Override
			public void isValid(Object value) throws FieldValidationException {
				if(value == null) {
					throw new FieldValidationException(mensagem, value);
				}
			}
		});
		
		get("quantidadeProdutos").value(to.getQuantidadeProdutos());
		get("diasUltimosPedidos").value(to.getDiasUltimosPedidos());
		get("quantidadeUltimosPedidos").value(to.getQuantidadeUltimosPedidos());
		
	}
	
}
