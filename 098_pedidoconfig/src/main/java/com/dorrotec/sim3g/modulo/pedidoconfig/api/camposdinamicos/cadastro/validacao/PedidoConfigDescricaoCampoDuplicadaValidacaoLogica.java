/*
 * Flags a duplicated field description. The object passed to configure is itself the checked
 * value, so any non-null object fails with the duplicate-description message key while null
 * passes.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.cadastro.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class PedidoConfigDescricaoCampoDuplicadaValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(Object ent) {
		
		get("descricao").add(new FieldValidator() {
			
			@Override
			public void isValid(Object value) throws FieldValidationException {
				// Presence alone is the failure, and the value's content is never inspected.
				if (value != null)
					throw new FieldValidationException("standard.pedidoconfig.validacao.descricao.campo.duplicada", value);					
			}
		});
		
		get("descricao").value(ent);
	}
}
