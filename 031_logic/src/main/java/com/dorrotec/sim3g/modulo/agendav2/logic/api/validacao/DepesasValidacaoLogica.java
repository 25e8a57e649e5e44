/*
 * Rejects an expense whose type id is zero or negative and reports agenda.preenchido.selecionado
 * on the tipodespesa field.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class DepesasValidacaoLogica extends EntityValidatorTemplate {
	
	protected void configure(Object obj) {
		final AgendaDespesaTO to = (AgendaDespesaTO)obj;
		
		this.get("tipodespesa").add(
				new FieldValidator() {
					public void isValid(Object value) throws FieldValidationException {
						// The check reads the transfer object directly, and the field's value
						// argument is used only in the error.
						if(to.getIdTipoDespesa()<=0)
							throw new FieldValidationException("agenda.preenchido.selecionado", value);
					}
				});
		
	}

}
