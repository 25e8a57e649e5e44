package com.dorrotec.validation.api.template;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

import java.util.Date;

/**
 * Classe abstrata para validadores de datas.
 * 
 */
public abstract class DateValidator implements FieldValidator {

	/**
	 * @see FieldValidator#isValid(Object)
	 */
	public final void isValid(Object value) throws FieldValidationException {
		// Only Date instances reach validate, so subclasses never receive null from here.
		if (value instanceof Date) {
			validate((Date) value);
		} else if (value != null) {
			// Non-Date values fail with an unchecked ClassCastException, not a
			// FieldValidationException.
			throw new ClassCastException("Erro ao fazer o cast para Date");
		} // Null values should be handled by NotNullValidator
	}

	/**
	 * Valida o objeto
	 * 
	 * @param data
	 *            data a ser validada
	 */
	protected abstract void validate(Date data) throws FieldValidationException;
}
