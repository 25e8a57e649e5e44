/*
 * Turns any input into its toString form and hands it to the subclass. Null is passed through as
 * null, so each subclass must handle it.
 */
package com.dorrotec.validation.api.template;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Classe abstrata para validadores do tipo String
 * 
 */
public abstract class StringValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public void isValid(Object obj) throws FieldValidationException {
		if (obj != null) {
			validate(obj.toString());
		} else {
			validate((String) obj);
		}
	}

	protected abstract void validate(String s) throws FieldValidationException;
}
