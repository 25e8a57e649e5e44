/*
 * Rejects null or a List with no elements, using a configurable key that defaults to
 * validation.list.notempity.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.List;

/**
 * Valida se lista não esta vazia
 * 
 */
public class NotListEmpityValidator implements FieldValidator {
	
	private String msg;

	public NotListEmpityValidator() {
		msg = "validation.list.notempity";
	}

	public NotListEmpityValidator(String msg) {
		this.msg = msg;
	}

	public void isValid(Object value) throws FieldValidationException {

		// Values that are not a List, such as a Set or an array, pass unchecked.
		if (value == null || ((value instanceof List) && ((List) value).size() == 0)) {
			throw new FieldValidationException(msg, value);
		}
	}
}
