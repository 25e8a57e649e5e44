/*
 * Rejects null or a Set with no elements, using a configurable key whose default is
 * validation.list.notempity. A non-null value that is not a Set passes.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Set;

/**
 * Valida se set não é vazio
 * 
 */
public class NotSetEmptyValidator implements FieldValidator {
	
	private String msg;

	public NotSetEmptyValidator() {
		msg = "validation.list.notempity";
	}

	public NotSetEmptyValidator(String msg) {
		this.msg = msg;
	}

	public void isValid(Object value) throws FieldValidationException {

		if (value == null || ((value instanceof Set) && ((Set) value).size() == 0)) {
			throw new FieldValidationException(msg, value);
		}
	}
}
