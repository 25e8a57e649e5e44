package com.dorrotec.sim3g.modulo.parceiro.api.local.facade;

/**
 * Tipo de cadastrado para os dados de um local
 */
public enum ITipoCadastrado {

	LOCAL, CONTATO;

	@Override
	public String toString() {
		// Lowercase form of the constant name, so LOCAL prints as "local" and CONTATO as
		// "contato".
		return name().toLowerCase();
	}

}
