/*
 * Holds a configuration key whose value equals its own name.
 */
package com.dorrotec.sim3g.modulo.cota.api;

public interface ConfigParams {
	public static final String UTILIZA_BLOQUEIO_VENDA_PARA_PRODUTO_SEM_COTA = "UTILIZA_BLOQUEIO_VENDA_PARA_PRODUTO_SEM_COTA";

}
