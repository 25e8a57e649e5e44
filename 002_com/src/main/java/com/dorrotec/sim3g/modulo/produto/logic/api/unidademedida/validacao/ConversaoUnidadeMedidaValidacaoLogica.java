/*
 * Validates a ConversaoUnidadeMedidaTO. For the fields unidadeMedida and fatorConversao it
 * registers a validator that fails when the field's value is Boolean true, then sets each field's
 * value to a flag worked out from the TO. A destination unit id of 0 flags unidadeMedida, and a
 * null or empty conversion factor flags fatorConversao.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.validacao;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class ConversaoUnidadeMedidaValidacaoLogica extends EntityValidatorTemplate {
    
	/**
	 * These flags start false and configure only ever sets them to true.
	 */
	boolean enabledUnidadeMedida 	= false;
	boolean enabledFatorConversao 	= false;
	
	@Override
    protected void configure(Object obj)
    {				
		
		this.get("unidadeMedida").add(new FieldValidator(){
			public void isValid(Object value) throws FieldValidationException
			{
				// The cast relies on configure setting a Boolean as this field's value.
				if ((Boolean) value){
					throw new FieldValidationException("cadastro.modulo.parceiro.validacao.tipobloqueio", value);					
				}
			}
		});
		
		this.get("fatorConversao").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				if ((Boolean) value) {
					throw new FieldValidationException(
							"cadastro.modulo.parceiro.validacao.tipobloqueio",
							value);
				}
			}
		});
		
		ConversaoUnidadeMedidaTO conversaoUnidadeMedidaTO = (ConversaoUnidadeMedidaTO) obj;
		
		// A destination id of 0 counts as no unit chosen; for example, a TO with id 0 sets the
		// flag to true and the validator throws.
		if (conversaoUnidadeMedidaTO.getIdUnidadeMedidaDestino()==0) {
			enabledUnidadeMedida = true;
		}

		// Null is tested first so that equals is never called on a null factor.
		if (conversaoUnidadeMedidaTO.getFatorConversao()==null || conversaoUnidadeMedidaTO.getFatorConversao().equals("")) {
			enabledFatorConversao = true;
		}
		
		this.get("unidadeMedida").value(enabledUnidadeMedida);
		this.get("fatorConversao").value(enabledFatorConversao);		
    }   
}
