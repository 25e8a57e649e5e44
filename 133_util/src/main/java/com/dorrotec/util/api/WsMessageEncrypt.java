package com.dorrotec.util.api;

import org.apache.commons.codec.binary.Base64;

/**
 * Criptografia das mensagens das conversas: o texto é cifrado com a senha da conversa e
 * codificado em Base64.
 */
public class WsMessageEncrypt {

	/**
	 * @return o texto cifrado em Base64; null para texto nulo.
	 */
	public static String encryptString(String password, String text) {
		if (text == null) {
			return null;
		}
		return Base64.encodeBase64String(Encripta.encrypt(text, password));
	}

	/**
	 * @return o texto original; null para texto cifrado nulo.
	 */
	public static String decryptString(String password, String cryptograph) {
		if (cryptograph == null) {
			return null;
		}
		return Encripta.decrypt(Base64.decodeBase64(cryptograph), password);
	}
}
