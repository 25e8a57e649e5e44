/*
 * Requires a reminder time: NotZeroValidator rejects the tempo field when the reminder-time id is
 * 0.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class LembreteValidacaoLogica extends EntityValidatorTemplate {
	protected void configure(Object obj) {
		AgendaLembreteTO to = (AgendaLembreteTO)obj;
		
		this.get("tempo")
			.add(new NotZeroValidator())
			.value(to.getIdTempoLembrete());
		
	}
}
