package com.dorrotec.util.api;

/**
 * Decifra a chave do suporte por chat (arquivo tanius.spt). O formato dessa chave é do fornecedor
 * do chat e não faz parte deste programa: nenhuma chave é aceita aqui, e quem chama trata a recusa
 * como chave ausente.
 */
public class Encrypt {

	public static String dencrypt(String chave) throws Exception {
		throw new Exception("Chave do suporte não reconhecida");
	}
}
