/*
 * Requires a non-empty description on an agenda situation. It also rejects marking the situation
 * as an active default while another active default exists in its own map. The anonymous validator
 * on padrao does not get a stored attribute. It is fed the boolean from validaIdnPadrao and fails
 * with "validation.idnpadrao" when that boolean is true.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSituacaoTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

import java.util.Map;

public class AgendaSituacaoValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object obj) {
		AgendaSituacaoTO st = (AgendaSituacaoTO) obj;
		get("descricao").add(new NotEmptyStringValidator()).value(st.getDescricao());
		get("padrao").add(new FieldValidator() {
			public void isValid(Object value) throws FieldValidationException {
				// The value is the conflict flag from validaIdnPadrao, so true means the check
				// fails.
				boolean valor = ((Boolean) value).booleanValue();
				if (valor) {
					throw new FieldValidationException("validation.idnpadrao", value);
				}
			}
		});
		get("padrao").value(validaIdnPadrao(st.getAgendaSituacaoList(),st));
	}
	
	// True when another active default situation already exists
	protected boolean validaIdnPadrao(Map<String, AgendaSituacaoTO> agendaSituacaoList, AgendaSituacaoTO st) {
		boolean erro = true;
		// Only an active default is compared, and the map must be non-null in that case. Entries
		// with the same chave are skipped, which excludes the record itself. Example: the map
		// holds A and B, both active defaults, and st has key A; B differs, so the result is true.
		if (st.getIdnPadrao() == 1 && st.getIdnAtivo() == 1) {
			for (AgendaSituacaoTO to : agendaSituacaoList.values()) {
				if (to.getIdnPadrao() == 1 && to.getIdnAtivo() == 1) {
					if (!st.getChave().equals(to.getChave())) {
						return erro;
					}
				}
			}
		}
		return false;
	}
}
