/*
 * Checks the division description, with the whole object passed as the value: an empty string
 * becomes null so that NotNullValidator rejects it, and any failure is rethrown under the key
 * validation.string.notempty.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaAreaDivisaoDescricaoValidacaoLogica extends EntityValidatorTemplate {

	protected void configure(final Object obj) {

		get("DescricaoDividir").add(new FieldValidator() {

			public void isValid(Object value) throws FieldValidationException {
				try {

					// If the string is empty, make it null so NotNull catches
					if ("".equals(value))
						value = null;
					final NotNullValidator nnv = new NotNullValidator();
					nnv.isValid(value);
				} catch (final FieldValidationException fve) {
					// The original message is replaced, so blank and missing input report the same
					// key.
					throw new FieldValidationException("validation.string.notempty", "");
				}
			}
		}).value(obj);
	}
}
