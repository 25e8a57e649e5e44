/*
 * Rejects a null value by throwing FieldValidationException with the message key, which is either
 * the default key or the one given to the constructor. Any non-null value passes.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class ProjetoAgricolaAreaValidator implements FieldValidator {

	private String keyMessage;

	public ProjetoAgricolaAreaValidator() {
		this.keyMessage = "validation.object.areas.invalida";
	}

	public ProjetoAgricolaAreaValidator(String message) {
		this.keyMessage = message;
	}

	@Override
	public void isValid(Object value) throws FieldValidationException {
		if(value == null) {
			throw new FieldValidationException(this.keyMessage, value);
		}
	}
}
