package com.dorrotec.util.api.exception;

/**
 * Falha de uma regra de negócio; a mensagem é o texto ou a chave da mensagem para o usuário.
 */
public class ValidationException extends WSException {

	private static final long serialVersionUID = 1L;

	public ValidationException(String message) {
		super(message);
	}
}
