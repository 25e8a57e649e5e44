package com.dorrotec.validation.api.type;

import com.dorrotec.validation.api.FieldValidator;
import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Valida o campo Renavam
 * 
 */
public class RenavamValidator implements FieldValidator {
	
	/**
	 * Valida o Renavam informado, ignorando valores nulos ou vazios
	 * 
	 * @throws FieldValidationException
	 */
	@Override
	public void isValid(Object value) throws FieldValidationException {
		
		// The value must be a String; a non-empty value of any other type fails the cast.
		if (value != null &&  ((String) value).length() > 0) {
			validaRenavam((String)value);
		}
	}
	
	/**
	 * Implementação da validação do Renavam.
	 * 
	 * @param value Renavam
	 * @throws FieldValidationException
	 */
	private void validaRenavam(String value) throws FieldValidationException {
		
		// Exactly 9 digits are required and an all-zero number is rejected. A non-digit string
		// is rejected before Long.parseLong is reached.
		if(!value.matches("\\d{9}") || Long.parseLong(value) == 0) {
			throw new FieldValidationException("validation.renavaminvalido", value);
		}
		
		int i = 0;
		int[] array = new int[8];
		int soma = 0;
		int check = 0;
		
		for (i = 0; i < array.length; i++) {
			// The first 8 digits are weighted 2 through 9. For 12345678 the products add up to
			// 240.
			array[i] = Integer.valueOf(value.substring(i, i + 1)).intValue() * (i + 2);
		}
		
		int checkValue = Integer.valueOf(value.substring(array.length, array.length + 1)).intValue();
		
		for (i = 0; i < array.length; i++) {
			soma += array[i];
		}
		
		// 240 % 11 is 9, so 123456789 passes. When the remainder is 0, any ninth digit passes.
		check = soma % 11;
		
		if (check != 0 && check != checkValue) {
			throw new FieldValidationException("validation.renavaminvalido", value);
		}
	}
}
