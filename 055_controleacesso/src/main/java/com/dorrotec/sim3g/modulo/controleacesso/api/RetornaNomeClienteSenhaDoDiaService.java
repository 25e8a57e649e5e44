/*
 * Implements the client-name service by checking the name once in the constructor and returning it
 * unchanged afterwards.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api;

public class RetornaNomeClienteSenhaDoDiaService implements IRetornaNomeClienteSenhaDoDiaService {
	
	private String nomeCliente;

	public RetornaNomeClienteSenhaDoDiaService(String nomeCliente) {
		//validando parametro por seguranca
		if (nomeCliente == null) throw new RuntimeException("Nome não pode ser nullo");
		// Runs after the null check, so equals never sees null; the match is case-sensitive and
		// exact.
		if (nomeCliente.equals(IRetornaNomeClienteSenhaDoDiaService.NOMECLIENTEMANAGER)) throw new RuntimeException("Nome não pode ser "+IRetornaNomeClienteSenhaDoDiaService.NOMECLIENTEMANAGER+", pois este nome já está reservado.");
		this.nomeCliente = nomeCliente;
	}

	@Override
	public String getNomeCliente() throws Exception {
		return nomeCliente;
	}

}
