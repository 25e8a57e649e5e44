package com.dorrotec.util.api.cipher;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Criptografia AES de textos gravados cifrados (e-mail do formulário, usuário de pesquisa
 * anônima). O mesmo texto com a mesma chave gera sempre o mesmo resultado, o que permite
 * pesquisar pelo valor cifrado. O resultado é Base64 seguro para URL.
 */
public class CipherUtil {

	public static final String CHAVE_PADRAO = "sim3g.pesquisa.criptografia";

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final String ALGORITMO = "AES/ECB/PKCS5Padding";

	public static String encryptAES(String texto, String chave) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITMO);
		cipher.init(Cipher.ENCRYPT_MODE, chaveAes(chave));
		return Base64.encodeBase64URLSafeString(cipher.doFinal(texto.getBytes(UTF8)));
	}

	public static String decryptAES(String textoCifrado, String chave) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITMO);
		cipher.init(Cipher.DECRYPT_MODE, chaveAes(chave));
		return new String(cipher.doFinal(Base64.decodeBase64(textoCifrado)), UTF8);
	}

	/**
	 * Chave AES de 128 bits derivada da chave informada (SHA-256, primeiros 16 bytes).
	 */
	private static SecretKeySpec chaveAes(String chave) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(chave.getBytes(UTF8));
		return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
	}
}
