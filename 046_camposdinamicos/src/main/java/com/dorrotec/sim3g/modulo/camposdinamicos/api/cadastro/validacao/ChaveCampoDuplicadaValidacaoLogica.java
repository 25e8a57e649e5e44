/*
 * Turns the object given to configure into a duplicate-key error under "chave": any non-null value
 * fails with validacao.chave.campo.duplicada, and only null passes.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class ChaveCampoDuplicadaValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		get("chave").add(new FieldValidator() {

			@Override
			public void isValid(Object value) throws FieldValidationException {
				// The value's content is never inspected; merely being non-null counts as a
				// duplicate.
				if (value != null) {
					throw new FieldValidationException("validacao.chave.campo.duplicada", value);
				}
			}
		});

		get("chave").value(object);
	}

}
