/*
 * Rejects a BigDecimal numerically equal to zero, with a configurable key that defaults to
 * validation.numeric.notzero.
 */
package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.exception.FieldValidationException;
import com.dorrotec.validation.api.template.DecimalValidator;

import java.math.BigDecimal;

/**
 * Valida o campo para não ter o valor 0.
 * 
 */
public class NotZeroValidator extends DecimalValidator {
	
	private String keyMessage;
	
	public NotZeroValidator(String keyMessage) {
		this.keyMessage = keyMessage;
	}
	
	public NotZeroValidator() {
		this("validation.numeric.notzero");		
	}

	/**
	 * @see DecimalValidator#validate(BigDecimal)
	 */
	public void validate(BigDecimal valor) throws FieldValidationException {
				
		// compareTo ignores scale, so 0.00 fails here even though BigDecimal.equals would treat it
		// as different from 0.
		if (valor != null && valor.compareTo(BigDecimal.valueOf(0)) == 0) {
			throw new FieldValidationException(keyMessage, valor);
		}
	}
}
