package com.dorrotec.util.api.lang;

/**
 * Validações de argumentos; uma falha gera IllegalArgumentException com a mensagem informada
 * (texto ou chave de mensagem).
 */
public class Validate {

	public static void notNull(Object objeto) {
		notNull(objeto, "O objeto validado é nulo");
	}

	public static void notNull(Object objeto, String mensagem) {
		if (objeto == null) {
			throw new IllegalArgumentException(mensagem);
		}
	}

	public static void isTrue(boolean expressao) {
		isTrue(expressao, "A expressão validada é falsa");
	}

	public static void isTrue(boolean expressao, String mensagem) {
		if (!expressao) {
			throw new IllegalArgumentException(mensagem);
		}
	}
}
