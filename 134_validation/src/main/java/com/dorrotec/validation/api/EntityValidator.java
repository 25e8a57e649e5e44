package com.dorrotec.validation.api;

import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Interface para os templates de validação de entidades.
 * 
 */

public interface EntityValidator {

	/**
	 * Realiza a validação da entidade.
	 * 
	 * @param ipk
	 *            Entidade que será validada.
	 * @throws ValidationException
	 *             Exceção que contém todos os erros encontrados durante o
	 *             processo de validação.
	 */
	public void isValid(Object ipk) throws ValidationException;

}
