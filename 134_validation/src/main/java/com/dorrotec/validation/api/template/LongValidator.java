/*
 * Unwraps Long values for subclass checks. Null is skipped, and any other type, Integer included,
 * raises ClassCastException.
 */
package com.dorrotec.validation.api.template;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Classe abstrata para Long
 * 
 */
public abstract class LongValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public void isValid(Object obj) throws FieldValidationException {
		if (obj != null) {
			// Only Long qualifies; the wrapper is auto-unboxed into validate's long parameter.
			if (obj instanceof Long) {
				Long long2 = (Long) obj;
				validate(long2);
			} else {
				throw new ClassCastException("Erro ao fazer o cast para Valor Long");
			}
		}	
	}

	abstract protected void validate(long long2) throws FieldValidationException; 
}
