/*
 * Throws with a configurable key, validation.object.notnull by default, when the value is null.
 * Every non-null value passes, empty strings and zero included.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Valida se o objeto não esta nulo
 * 
 */
public class NotNullValidator implements FieldValidator {

	private String keyMessage;

	public NotNullValidator() {
		this.keyMessage = "validation.object.notnull";
	}

	public NotNullValidator(String message) {
		this.keyMessage = message;
	}

	public void isValid(Object value) throws FieldValidationException {
		if (value == null) {
			throw new FieldValidationException(keyMessage, value);
		}
	}
}
