/*
 * Requires a non-empty description on a reminder time. It also rejects marking the reminder time
 * as an active default while another active default is present in its map. validaIdnPadrao
 * computes the conflict flag, which becomes the value of padrao. The anonymous validator fails
 * with "validation.idnpadrao" when that flag is true.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaTempoLembreteTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

import java.util.Map;

public class TempoLembreteValidacaoLogica extends EntityValidatorTemplate {
	@Override
	protected void configure(Object obj) {
		AgendaTempoLembreteTO to = (AgendaTempoLembreteTO) obj;
		get("descricao").add(new NotEmptyStringValidator()).value(to.getDescricao());
		get("padrao").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// True here means another active default was found, so validation fails.
				boolean valor = ((Boolean) value).booleanValue();
				if (valor) {
					throw new FieldValidationException("validation.idnpadrao", value);
				}
			}
		});
		get("padrao").value(validaIdnPadrao(to.getTempoLembreteList(),to));
	}
	
	// True when another active default reminder time already exists
	protected boolean validaIdnPadrao(Map<String, AgendaTempoLembreteTO> tempoLembreteList, AgendaTempoLembreteTO to) {
		boolean erro = true;
		// The map is read only for an active default and must then be non-null. An entry with the
		// same chave is the record itself and is skipped. Example: keys X and Y are both active
		// defaults and to has key X, so Y gives true.
		if (to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1) {
			for (AgendaTempoLembreteTO TempoLembreteTO : tempoLembreteList.values()) {
				if (TempoLembreteTO.getIdnPadrao() == 1 && TempoLembreteTO.getIdnAtivo() == 1) {
					if (!to.getChave().equals(TempoLembreteTO.getChave())) {
						return erro;
					}
				}
			}
		}
		return false;
	}
}
