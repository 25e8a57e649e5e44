package com.dorrotec.sync.api.exception;

/**
 * Mensagem enviada pelo servidor (ou chave de mensagem) que encerra a sincronizacao e deve ser
 * mostrada ao usuario.
 */
public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}
}
