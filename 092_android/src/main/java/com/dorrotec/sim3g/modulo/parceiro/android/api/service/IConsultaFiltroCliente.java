package com.dorrotec.sim3g.modulo.parceiro.android.api.service;

/**
 * Implementations receive the client id as a String, not as a number.
 */
public interface IConsultaFiltroCliente {
	/**
	 * Set idCliente
	 * 
	 * @param idCliente
	 */
	public void setIdCliente(String idCliente);
}
