/*
 * Fails with the configured key, validation.string.notempty by default, when the string is null or
 * only whitespace.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.StringValidator;

/**
 * Verifica se string esta vazia.
 * 
 */
public class NotEmptyStringValidator extends StringValidator {

	private String message;

	public NotEmptyStringValidator() {
		this("validation.string.notempty");
	}

	public NotEmptyStringValidator(String message) {
		this.message = message;
	}

	/**
	 * @see StringValidator#validate(String)
	 */
	protected void validate(String s) throws FieldValidationException {
		// trim strips leading and trailing characters up to the space character, so "  " is
		// rejected while "a " passes.
		if (s == null || s.trim().length() == 0) {
			throw new FieldValidationException(this.message, s);
		}
	}
}
