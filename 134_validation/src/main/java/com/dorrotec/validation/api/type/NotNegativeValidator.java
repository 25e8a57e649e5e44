/*
 * Rejects BigDecimal values below zero, reached through DecimalValidator's conversions; zero
 * passes.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DecimalValidator;

import java.math.BigDecimal;

/**
 * Valida o campo para não ter valor negativo.
 * 
 */
public class NotNegativeValidator extends DecimalValidator {

	private String message = null;

	public NotNegativeValidator() {
		super();
	}

	public NotNegativeValidator(String message) {
		this.message = message;
	}

	/**
	 * @see DecimalValidator#validate(BigDecimal)
	 */
	public void validate(BigDecimal valor) throws FieldValidationException {

		// compareTo ignores scale, so -0.00 counts as zero and passes.
		if (valor.compareTo(BigDecimal.valueOf(0)) < 0) {
			// The default key is written into the field on the first failure and kept for later
			// calls.
			if (message == null) {
				message = "validation.numeric.notnegative";
			}
			throw new FieldValidationException(message, valor);
		}
	}
}
