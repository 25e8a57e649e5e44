/*
 * Turns the object given to configure into a duplicate-order error under "ordem": any non-null
 * value fails with standard.camposdinamicos.validation.ordem.duplicada, and null passes.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.cadastro.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class OrdemCampoDuplicadaValidacaoLogica extends EntityValidatorTemplate {

	@Override
	protected void configure(Object object) {
		get("ordem").add(new FieldValidator() {

			@Override
			public void isValid(Object value) throws FieldValidationException {

				// Only null passes; any value at all, whatever it holds, is reported as a
				// duplicate.
				if (value != null) {
					throw new FieldValidationException("standard.camposdinamicos.validation.ordem.duplicada", value);
				}

			}
		}).value(object);

	}

}
