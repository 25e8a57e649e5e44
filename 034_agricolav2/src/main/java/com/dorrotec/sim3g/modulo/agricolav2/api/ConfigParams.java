/*
 * Declares two configuration keys as string constants, each value identical to its constant's
 * name.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api;

public interface ConfigParams {
	public static final String PERMITE_VARIAS_ESTIMATIVAS_POR_TIPOPRODUCAO = "PERMITE_VARIAS_ESTIMATIVAS_POR_TIPOPRODUCAO";
	public static final String BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA ="BLOQUEIA_VARIOS_LANCAMENTOS_DA_MESMA_ESTIMATIVA";
	
}
