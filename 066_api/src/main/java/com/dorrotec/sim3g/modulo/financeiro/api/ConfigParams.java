/*
 * Declares one string constant whose value is its own name, usable as a shared key.
 */
package com.dorrotec.sim3g.modulo.financeiro.api;

public interface ConfigParams
{
	public static final String QUANTIDADE_TITULOS_PAGOS = "QUANTIDADE_TITULOS_PAGOS"; 
}
