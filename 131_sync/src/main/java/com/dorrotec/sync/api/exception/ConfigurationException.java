package com.dorrotec.sync.api.exception;

/**
 * Configuracao invalida do cliente de sincronizacao. A mensagem e para o usuario; a mensagem de
 * depuracao, quando houver, explica ao desenvolvedor o que faltou configurar.
 */
public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	private String debugMessage;

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(String message, String debugMessage) {
		super(message);
		this.debugMessage = debugMessage;
	}

	public String getDebugMessage() {
		return debugMessage;
	}
}
