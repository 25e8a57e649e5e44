/*
 * Treats null, or an IPrimaryKey whose getPK returns 0, as missing and throws
 * validation.object.notnull. Any other object passes, including values that are not IPrimaryKey.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

public class NotEntityNullValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public void isValid(Object value) throws FieldValidationException {

		if (value == null || ((value instanceof IPrimaryKey) && ((IPrimaryKey) value).getPK() == 0)) {
			throw new FieldValidationException("validation.object.notnull", value);
		}
	}
}
