package com.dorrotec.validation.api;

import com.dorrotec.validation.api.exception.FieldValidationException;

/**
 * Interface para as validações de campos
 * 
 */
public interface FieldValidator {

	/**
	 * Realiza a validação do campo
	 * 
	 * @param value
	 *            Objeto que será validado
	 * @throws FieldValidationException
	 *             Exceção com a mensagem relacionada ao campo.
	 */
	public void isValid(Object value) throws FieldValidationException;

}
