/*
 * Rejects null or an empty List with the fixed key validation.list.notempity. Non-null values that
 * are not a List pass.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.List;

public class NotListEmptyValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public void isValid(Object value) throws FieldValidationException {

		if (value == null || ((value instanceof List) && ((List) value).size() == 0)) {
			throw new FieldValidationException("validation.list.notempity", value);
		}
	}
}
