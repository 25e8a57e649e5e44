package com.dorrotec.util.api;

import com.dorrotec.util.api.exception.WSRuntimeException;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * Criptografia simétrica (AES/CBC) de senhas guardadas pelo sistema. O resultado leva o vetor de
 * inicialização (16 bytes) antes do texto cifrado; a chave AES é derivada da chave informada
 * (SHA-256, primeiros 16 bytes).
 */
public class Encripta {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final String ALGORITMO = "AES/CBC/PKCS5Padding";
	private static final int TAMANHO_IV = 16;
	/**
	 * Chave das senhas de contas de e-mail (encryptBase64encode/decryptBase64encode).
	 */
	private static final String CHAVE_SENHA_EMAIL = "sim3g.contaemail.senha";

	public static byte[] encrypt(String texto, String chave) {
		try {
			byte[] iv = new byte[TAMANHO_IV];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.ENCRYPT_MODE, chaveAes(chave), new IvParameterSpec(iv));
			byte[] cifrado = cipher.doFinal(texto.getBytes(UTF8));
			byte[] resultado = new byte[iv.length + cifrado.length];
			System.arraycopy(iv, 0, resultado, 0, iv.length);
			System.arraycopy(cifrado, 0, resultado, iv.length, cifrado.length);
			return resultado;
		} catch (Exception e) {
			throw new WSRuntimeException("Erro ao criptografar", e);
		}
	}

	public static String decrypt(byte[] dados, String chave) {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.DECRYPT_MODE, chaveAes(chave), new IvParameterSpec(Arrays.copyOfRange(dados, 0, TAMANHO_IV)));
			return new String(cipher.doFinal(dados, TAMANHO_IV, dados.length - TAMANHO_IV), UTF8);
		} catch (Exception e) {
			throw new WSRuntimeException("Erro ao descriptografar", e);
		}
	}

	/**
	 * Criptografa e codifica em Base64, para guardar a senha num campo texto.
	 */
	public static String encryptBase64encode(String texto) {
		return Base64.encodeBase64String(encrypt(texto, CHAVE_SENHA_EMAIL));
	}

	public static String decryptBase64encode(String textoBase64) {
		return decrypt(Base64.decodeBase64(textoBase64), CHAVE_SENHA_EMAIL);
	}

	private static SecretKeySpec chaveAes(String chave) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(chave.getBytes(UTF8));
		return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
	}
}
