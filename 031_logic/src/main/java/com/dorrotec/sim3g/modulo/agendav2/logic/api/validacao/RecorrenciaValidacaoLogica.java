/*
 * Requires a positive repeat interval for a recurrence. For example, 0 or -1 fails on
 * iptRepeteCada with agenda.preenchido.selecionado, and 1 passes.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class RecorrenciaValidacaoLogica extends EntityValidatorTemplate {
	protected void configure(Object obj) {
		final AgendaRecorrenciaTO to = (AgendaRecorrenciaTO) obj;

		this.get("iptRepeteCada").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// The interval is read from the captured transfer object, so value serves only the
				// error.
				if (to.getRepeteCada() <= 0)
					throw new FieldValidationException(
							"agenda.preenchido.selecionado", value);
			}
		});
	}
}
